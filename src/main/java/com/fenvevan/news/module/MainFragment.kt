/*
 * Builds the bottom-tab home screen. Tab routes come from the app settings' tabMenu, split on "&",
 * or a default list of four routes when that setting is null or empty. HomeMenu.resolveMenus turns
 * them into menus, and bind fills the navigation menu and the pager adapter in the same order, so
 * each menu item's order equals its pager position. A tap switches pages only when its menu
 * reports itself available, page changes mark the matching item checked, and swiping is off.
 */
package com.fenvevan.news.module

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvozo.business.bean.FragmentOptionBean
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.view.viewpager.lazyFragmentAdapter
import com.fenvevan.news.R
import com.fenvevan.news.common.ApiInterface

@Route(path = "/valvozo/module/fragment/main")
class MainFragment : BusinessFragment(R.layout.main_fragment) {
    private val viewPager: ViewPager2 get() = requireView().findViewById(R.id.viewPager)
    private val navigationView: BottomNavigationView get() = requireView().findViewById(R.id.navigationView)
    private val adapter by lazyFragmentAdapter()
    private val tabs = listOf(
        TAB_MENU_TYPE.SHOPPING.route,
        TAB_MENU_TYPE.TAKEOUT.route,
        TAB_MENU_TYPE.TASK.route,
        TAB_MENU_TYPE.ME.route
    )

    private fun onMenuItemSelected(
        menus: List<HomeMenu>,
        viewPager: ViewPager2,
        item: MenuItem
    ): Boolean {
        // item.order was set to the menu's index in bind, so it indexes both menus and pager
        // pages.
        val menu = menus[item.order]
        val available = menu.isAvailable(requireView())
        if (available) {
            viewPager.setCurrentItem(item.order, false)
        }
        // Returning false keeps the previously selected item shown as selected.
        return available
    }

    private fun bind(
        menus: List<HomeMenu>,
        viewPager: ViewPager2,
        navigationView: BottomNavigationView
    ) {
        // Example: 4 menus give a limit of 3, keeping every page alive; 0 or 1 menus still give 1,
        // the smallest value ViewPager2 accepts.
        viewPager.offscreenPageLimit = (menus.size - 1).coerceAtLeast(1)
        val fragmentOptions = ArrayList<FragmentOptionBean>()
        val menu = navigationView.menu
        // Clearing first keeps a repeated bind from adding duplicate items.
        menu.clear()
        menus.forEachIndexed { index, homeMenu ->
            fragmentOptions.add(homeMenu.toOptionBean())
            // The item id is labelRes, so the following findItem looks it up by that id.
            menu.add(Menu.NONE, homeMenu.labelRes, index, homeMenu.name)
            menu.findItem(homeMenu.labelRes).setIcon(homeMenu.iconRes)
        }
        // The adapter is attached only once; later binds just replace its items.
        if (viewPager.adapter == null) {
            viewPager.adapter = adapter
        }
        adapter.updateItems(fragmentOptions)
        navigationView.setOnNavigationItemSelectedListener {
            onMenuItemSelected(menus, viewPager, it)
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                menu.getItem(position).isChecked = true
            }
        })

    }

    fun initView() {
        // Example: a tabMenu of "a&b" yields the routes ["a", "b"].
        val tabs = if(ApiInterface.appSettings?.tabMenu.isNullOrEmpty()) this.tabs else ApiInterface.appSettings!!.tabMenu!!.split("&").toList()

        // 动态排序布局
        bind(HomeMenu.resolveMenus(tabs), viewPager, navigationView)

        // 禁止左右滑动切换页面
        viewPager.isUserInputEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onInitFinished()
    }

    fun onInitFinished() {}
}
