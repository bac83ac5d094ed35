/*
 * Shows the user's income as tabbed pages in a ViewPager, with one single-item RecyclerView page
 * for each entry that the view model publishes in incomeDetails. The page listener and the
 * observer both read the same list from incomeDetails. On every page change the listener redraws
 * the header with that page's settled income. Each new list replaces the whole adapter, chooses
 * the starting tab from the "originType" argument, and fills the header once by hand. The load is
 * requested last, after the observer is registered.
 */
package com.fenvevan.news.module.me.income

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.fenvevan.news.bean.IncomeDetailsBean
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.zx.common.utils.formatTo
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentIncomeMineBinding

/**
 * 我的收益: a tab per kind of income the server lists (personal first, then the fans'), each page its
 * period figures; originType "own" opens the first tab, "fans" the second. The header shows the
 * open tab's settled income of this and last month.
 */
@Route(path = "/qzz/fragment/task/subincome", name = "我的收益")
class IncomeMineFragment : BusinessFragment(R.layout.qzz_fragment_income_mine) {

    private val binding: QzzFragmentIncomeMineBinding by viewBinding()
    private val viewModel by viewModels<IncomeDetailsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            backButton.setOnClickListener { pop() }
            // Wired before any adapter exists, so the tab titles come from getPageTitle once the
            // observer sets an adapter.
            incomeTab.setupWithViewPager(incomeViewPager)
            // The header follows the open tab, from the pages last loaded.
            val pageSelected = object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // getOrNull makes a position outside the list a no-op, and the header then
                    // keeps its old text. That happens before data arrives, or when "fans" asks
                    // for position 1 of a single-page list.
                    viewModel.incomeDetails.value?.getOrNull(position)?.let { showSettled(it.d()) }
                }
            }
            // Added once, outside the observer, so later loads do not stack extra listeners.
            incomeViewPager.addOnPageChangeListener(pageSelected)
            viewModel.incomeDetails.observeLiveData { pages ->
                incomeViewPager.adapter = object : PagerAdapter() {
                    override fun getCount() = pages.size
                    override fun getPageTitle(position: Int) = pages[position].d().title
                    // The key object for each page is the RecyclerView that instantiateItem
                    // returns, so identity is enough here.
                    override fun isViewFromObject(view: View, page: Any) = view === page
                    // Each page binds a one-item source holding only its own entry,
                    // pages[position].
                    override fun instantiateItem(container: ViewGroup, position: Int) = RecyclerView(container.context).also {
                        container.addView(it)
                        SourceManager.from(container.context).bind(it).addSource(Source.create(LinearLayoutHelper()).apply { setData(listOf(pages[position])) })
                    }
                    override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
                }
                // Only "fans" picks index 1, and any other value or no argument picks 0. ViewPager
                // clamps 1 to 0 when there is only one page.
                incomeViewPager.currentItem = if (arguments?.getString("originType") == "fans") 1 else 0
                // Called directly because setting currentItem to the index already showing (0
                // after the adapter reset) does not fire onPageSelected.
                pageSelected.onPageSelected(incomeViewPager.currentItem)
            }
            viewModel.loadIncomeDetails(0)
        }
    }

    private fun showSettled(income: IncomeDetailsBean) {
        binding.thisMonthVerify.text = income.thisMonthProfit?.settleProfit.formatTo(2)
        binding.lastMonthVerify.text = income.lastMonthProfit?.settleProfit.formatTo(2)
    }

    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }
}
