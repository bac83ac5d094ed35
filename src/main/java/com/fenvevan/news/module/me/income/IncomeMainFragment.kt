package com.fenvevan.news.module.me.income

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.enableFragmentImmersion
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.fenvevan.news.utils.attachFragment
import com.fenvevan.news.utils.openFragment
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.getCachedWithDefault
import com.zx.common.utils.putCached
import com.zx.common.utils.newCacheStore
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentIncomeMainBinding

@Route(name = "收入主界面", path = "/qzz/income/main")
class IncomeMainFragment : BusinessFragment(R.layout.qzz_fragment_income_main),
    IFragmentRouter<BaseFragment> {

    private val binding by viewBinding<QzzFragmentIncomeMainBinding>()

    // 记录“收益总览”数字区域是否展示真实金额
    private val showTotalProfitKey = "income_main_show_total_profit"

    private val layoutHelper by lazy { LinearLayoutHelper() }
    private val source by lazy { Source.create(layoutHelper) }
    private val viewModel by viewModels<IncomeMainViewModel>()

    private fun QzzFragmentIncomeMainBinding.initHeaderAndList() {
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. Skipping the memory cache
        // means the header is decoded again on each load.
        Glide.with(this@IncomeMainFragment)
            .load(R.drawable.qzz_ic_main_header_bg)
            .apply(
                RequestOptions()
                    .skipMemoryCache(true)
                    .format(DecodeFormat.PREFER_RGB_565)
            )
            .into(qzzIncomeMainHeaderBg)

        SourceManager.with(requireContext())
            .bind(qzzIncomeMainList)
            .add(source)
    }

    private fun loadData() {
        openFragment()
        viewModel.loadIncome()
    }

    private fun QzzFragmentIncomeMainBinding.observeData() {
        viewModel.incomeMainTotal.observeLiveData {
            // The flag is re-read on every emission, so a refreshed total keeps the user's last
            // choice. With no stored value the amount is shown.
            val show = newCacheStore().getCachedWithDefault(showTotalProfitKey, true)
            qzzIncomeMainTotalTitle.text = it?.title
            updateProfitText(qzzIncomeMainTotal, it?.total, show)
            updateEyeIcon(qzzIncomeMainTotalTitle, show)
        }
        viewModel.incomeItems.observeLiveData {
            this@IncomeMainFragment.attachFragment()
            // attachFragment has already run at this point. A null or empty list only shows a
            // toast and leaves the previously shown rows in place.
            if (it.isNullOrEmpty()) {
                toast("无法获取到收益数据")
                return@observeLiveData
            }
            source.setData(it)
            source.notifyDataChanged()
        }
    }

    private fun QzzFragmentIncomeMainBinding.registerListeners() {
        qzzIncomeMainBack.setOnClickListener { onBackButtonClick(it) }
        qzzIncomeMainTotalTitle.setOnClickListener { onProfitToggleClick(it) }
        qzzIncomeMainTotal.setOnClickListener { onTotalProfitClick(it) }
    }

    private fun QzzFragmentIncomeMainBinding.onBackButtonClick(view: View) {
        pop()
    }

    private fun QzzFragmentIncomeMainBinding.onProfitToggleClick(view: View) {
        val currentShow = newCacheStore().getCachedWithDefault(showTotalProfitKey, true)
        val newShow = !currentShow
        newCacheStore().putCached(showTotalProfitKey, newShow)
        // This uses the latest loaded total. Before the first load it is null, so the shown text
        // is empty.
        updateProfitText(qzzIncomeMainTotal, viewModel.incomeMainTotal.value?.total, newShow)
        updateEyeIcon(qzzIncomeMainTotalTitle, newShow)
    }

    private fun QzzFragmentIncomeMainBinding.onTotalProfitClick(view: View) {
        // Taps on the amount go through the title's handler, so both views share one toggle and
        // one stored flag.
        qzzIncomeMainTotalTitle.performClick()
    }

    private fun updateEyeIcon(textView: android.widget.TextView, show: Boolean) {
        val drawableRes = if (show) R.drawable.qzz_ic_open_eye else R.drawable.qzz_ic_close_eye
        // A 0 clears the left, top and bottom drawables, so only the end icon remains.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
    }

    private fun updateProfitText(textView: android.widget.TextView, amount: String?, show: Boolean) {
        if (show) {
            textView.text = amount
        } else {
            // The mask is always four characters, whatever the amount's length.
            textView.text = "****"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // List binding and click listeners are set up before observing, and loading starts last,
        // so results only arrive once the list and observers are in place.
        binding.apply {
            initHeaderAndList()
            registerListeners()
            observeData()
            loadData()
        }
    }

    override fun initImmersion() {
        super.initImmersion()
        enableFragmentImmersion()
    }

    override suspend fun getFragment(parent: Any?): BaseFragment? {
        return if (Business.isLoggedOut()) {
            this
        } else {
            Business.getFragment("/ui/valvozo/login")
        }
    }
}
