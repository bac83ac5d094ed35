package com.fenvevan.news.module.me.withdraw

import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.fenvevan.news.utils.attachFragment
import com.fenvevan.news.utils.openFragment
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentWithdrawMainBinding

@Route(path = "/qzz/withdraw/main", name = "提现主界面")
class WithdrawMainFragment :
    BusinessFragment(R.layout.qzz_fragment_withdraw_main),
    IFragmentRouter<BaseFragment> {
    private val layoutHelper by lazy { LinearLayoutHelper() }
    private val source by lazy {
        Source.create(layoutHelper)
    }

    private val viewModel: WithdrawMainViewModel by viewModels()

    private val binding by viewBinding<QzzFragmentWithdrawMainBinding>()

    private fun observeWithdrawData() {
        viewModel.withdrawList.observeLiveData {
            // Hidden before the empty check, so a failed request, which the view model reports as
            // an empty list, still clears the loading indicator.
            attachFragment()
            if (it.isNullOrEmpty()) {
                toast("无法获取到提现数据")
                return@observeLiveData
            }
            source.setList(it)
            source.notifyChanged()
        }
    }

      private fun loadWithdrawData() {
        openFragment()
        viewModel.loadWithdrawList()
    }

    private fun initView() {
        // Attached once per view; each load replaces the source's list rather than adding a new
        // source.
        SourceManager.with(requireContext()).attach(binding.recycler).addSource(source)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeWithdrawData()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        disableFragmentImmersion()
        // Fetched on every visibility change, not once, so the list is refreshed each time the
        // page is shown.
        loadWithdrawData()
    }

    // Without a signed-in user the login page is opened instead
    override suspend fun getFragment(parent: Any?): BaseFragment? {
        return if (Business.isLoggedOut()) this
        else Business.getFragment("/ui/valvozo/login")
    }
}
