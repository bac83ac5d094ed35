package com.fenvevan.news.module.me.fans

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.module.common.FragmentStateAdapter
import com.fenvevan.news.module.common.TypeBundle
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.FragmentViewBindingLifecycle
import com.zx.common.utils.ViewBindingFactory
import com.zx.common.utils.bindFragmentView
import com.zx.common.utils.createDelegate
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentFansBinding

/**
 * 我的粉丝 - 直邀/间接 主页面
 */
@Route(path = "/valvozo/module/main/me/activity/fans", name = "我的粉丝主页面")
class FansFragment : BusinessFragment(R.layout.qzz_fragment_fans), IFragmentRouter<BaseFragment> {

    private val binding: QzzFragmentFansBinding by createDelegate(this, QzzFragmentFansBinding::class.java, ViewBindingFactory.createFactory(FragmentViewBindingLifecycle()) { it.bindFragmentView() })
    private val viewModel: FansViewModel by viewModels()

    private val tabTitles = arrayOf("直邀", "间接")

    private val fragmentAdapter by lazy {
        // Child pages are owned by this fragment's child manager, so they follow its lifecycle.
        FragmentStateAdapter(childFragmentManager)
    }

    override fun initImmersion() {
        super.initImmersion()
        // The base setup runs first, and disabling immersion afterwards overrides it.
        disableFragmentImmersion()
    }

    private fun initView(binding: QzzFragmentFansBinding) {
        val bundles = ArrayList<TypeBundle>()
        for ((index, title) in tabTitles.withIndex()) {
            bundles.add(TypeBundle(title, index) {
                Business.createFragment("/valvozo/activity/fans/list/fragment/item") {
                    // The list page expects a 1-based type
                    put("type", index + 1)
                }
            })
        }
        fragmentAdapter.setBundles(bundles)
        binding.fansViewPager.adapter = fragmentAdapter
        // With only two tabs, a limit of 2 keeps both list pages alive while switching.
        binding.fansViewPager.offscreenPageLimit = 2
        // This runs after the adapter is set, so the tab layout takes its tab titles from the
        // adapter.
        binding.fansTab.setupWithViewPager(binding.fansViewPager)
    }

    private fun obseve(binding: QzzFragmentFansBinding) {
        viewModel.fansNumber.observeLiveData { bean ->
            binding.mineTotalCount.text = bean?.allFans.toString()
            binding.mineValidCount.text = bean?.validFans.toString()
            binding.mineTodayCount.text = bean?.todayFans.toString()
            
            // An empty or missing query description leaves the previous notice text in place
            // rather than clearing it.
            if (!bean?.queryDesc.isNullOrEmpty()) {
                binding.mineSearchNotice.text = bean?.queryDesc
            }
            
            // The filter entry is hidden only when queryOpen is exactly 0; a null bean or null
            // queryOpen leaves it visible.
            binding.fansMineFilter.visibility = if (bean?.queryOpen == 0) View.GONE else View.VISIBLE
        }
    }

    private fun bindClicks(binding: QzzFragmentFansBinding) {
        binding.fansMineBack.setOnClickListener(::onBackClick)
        binding.mineSearchButton.setOnClickListener(::openSearch)
        binding.fansMineFilter.setOnClickListener(::openFilter)
    }

    private fun onBackClick(v: View) {
        this@FansFragment.pop()
    }

    private fun openSearch(v: View) {
        Business.go("/valvozo/module/main/me/activity/fans/search")
    }

    private fun openFilter(v: View) {
        Business.go("/valvozo/module/main/me/activity/fans/filter")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        initView(binding)
        bindClicks(binding)
        obseve(binding)
        // The observer is registered before the load starts, so the first result reaches the
        // header counts.
        viewModel.loadFansNumber()
    }

    override suspend fun getFragment(parent: Any?): BaseFragment {
        return if (Business.isLoggedOut()) 
            this@FansFragment
        else 
            Business.getFragment("/ui/valvozo/login")
    }
}
