package com.fenvevan.news.module.me.income

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.enableFragmentImmersion
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.fenvevan.news.common.ApiInterface
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.formatTo
import com.zx.common.utils.FragmentViewBindingLifecycle
import com.zx.common.utils.ViewBindingFactory
import com.zx.common.utils.bindFragmentView
import com.zx.common.utils.createDelegate
import com.zx.common.utils.newCacheStore
import com.zx.common.utils.getCachedWithDefault
import com.zx.common.utils.putCached
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentMonthIncomeBinding

@Route(
    path = "/valvozo/module/main/me/fragment/month/income",
    name = "我的收益页面，展示每个月入账收益"
)
class MonthIncomeFragment : BusinessFragment(R.layout.qzz_fragment_month_income),
    IFragmentRouter<BaseFragment> {

    private val binding by createDelegate(
        this, QzzFragmentMonthIncomeBinding::class.java,
        ViewBindingFactory.createFactory(FragmentViewBindingLifecycle()) {
            it.bindFragmentView()
        }
    )

    // Cache key for whether the total profit is shown in plain text
    private val totalProfitKey = "show_total_profit"

    private val layoutHelper by lazy { LinearLayoutHelper() }
    private val source by lazy { Source.create(layoutHelper) }
    private val viewModel by viewModels<MonthIncomeListViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The source is attached before listeners and the first refresh, so early results land in
        // a list already on screen.
        with(binding) {
            initViews()
            registerListeners()
            autoRefresh()
        }
    }

    override suspend fun getFragment(parent: Any?): BaseFragment? {
        return if (Business.isLoggedOut()) this
        else Business.getFragment("/ui/valvozo/login")
    }

    private fun QzzFragmentMonthIncomeBinding.initViews() {
        // The visibility choice is stored in the cache and defaults to shown, so it carries over
        // to the next time this page opens.
        val show = newCacheStore().getCachedWithDefault(totalProfitKey, true)
        monthIncomeTotal.updateTotalText(ApiInterface.userDetailInfo?.profit?.totalProfit, show)
        monthIncomeTotalTitle.updateTotalIcon(show)

        SourceManager
            .from(requireContext())
            .attachTo(monthIncomeRecycler)
            .addSource(source)
    }

    private fun QzzFragmentMonthIncomeBinding.registerListeners() {
        monthIncomeBack.setOnClickListener {
            pop()
        }
        monthIncomeHelp.setOnClickListener {

        }
        monthIncomeTotalTitle.setOnClickListener {
            // Flips the stored flag and saves it before redrawing. With no stored value the
            // default is true, so the first tap hides the total.
            val show = !newCacheStore().getCachedWithDefault(totalProfitKey, true)
            newCacheStore().putCached(totalProfitKey, show)
            monthIncomeTotal.updateTotalText(ApiInterface.userDetailInfo?.profit?.totalProfit, show)
            monthIncomeTotalTitle.updateTotalIcon(show)
        }
        monthIncomeTotal.setOnClickListener {
            // Tapping the amount goes through the title's listener so both toggle the same stored
            // flag.
            monthIncomeTotalTitle.performClick()
        }

        monthIncomeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        monthIncomeRefresh.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        // A null result is skipped, leaving the current list and the empty view as they are.
        viewModel.refreshResult.observeLiveData { list ->
            if (list == null) return@observeLiveData

            // A refresh replaces every row, so the whole list is redrawn rather than a range.
            source.replaceAll(list)
            source.notifyChanged()

            monthIncomeRefresh.finishRefresh()
            // Checked after each update, so the empty view shows only when no rows are left.
            updateEmptyState()
        }
        viewModel.loadMoreResult.observeLiveData { list ->
            if (list == null) return@observeLiveData

            // Take the count before appending so the insert range starts at the first new row,
            // e.g. 20 rows plus 10 loaded gives an insert at 20 with size 10.
            val start = source.count()
            source.addAll(list)
            source.notifyInserted(start, list.size)

            monthIncomeRefresh.finishLoadMore()
            updateEmptyState()
        }
    }

    private fun QzzFragmentMonthIncomeBinding.autoRefresh() {
        monthIncomeRefresh.autoRefresh()
    }

    private fun QzzFragmentMonthIncomeBinding.updateEmptyState() {
        val count = source.count()
        if (count == 0) {
            monthIncomeEmpty.visibility = View.VISIBLE
        } else {
            monthIncomeEmpty.visibility = View.GONE
        }
    }

    private fun TextView.updateTotalIcon(show: Boolean) {
        if (show) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_eye_show, 0)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_eye_hide, 0)
        }
    }

    private fun TextView.updateTotalText(profit: Double?, show: Boolean) {
        if (show) {
            text = profit.formatTo(3)
        } else {
            text = "****"
        }
    }


    override fun initImmersion() {
        super.initImmersion()
        enableFragmentImmersion()
    }
}
