package com.valvozo.business.view.viewpager

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valvozo.business.R

fun TabLayout.setupWithViewPager(
    viewPager: ViewPager2,
    adapter: FragmentStateAdapter? = null,
    onConfigureTab: (TabLayout.Tab, Int) -> Unit = { _, _ -> }
) {
    // A null adapter keeps the pager's current one, and the same adapter is never set twice.
    if (viewPager.adapter != adapter && adapter != null) {
        viewPager.adapter = adapter
    }
    val mediator = TabLayoutMediator(this, viewPager) { tab, position ->
        onConfigureTab(tab, position)
        // onConfigureTab runs for every tab, but titles come only from an adapter that is a
        // FragmentTitleProvider.
        val provider = viewPager.adapter as? FragmentTitleProvider ?: return@TabLayoutMediator
        tab.text = provider.titleAt(position)
    }
    // 存储在 tag 中
    setTag(R.id.viewPager, mediator)
    mediator.attach()
}
