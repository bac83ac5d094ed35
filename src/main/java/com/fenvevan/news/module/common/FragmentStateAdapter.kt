package com.fenvevan.news.module.common

import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zx.common.base.BaseFragment

/**
 * With this behavior only the current page is resumed; the others stay started.
 */
class FragmentStateAdapter(
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    private var bundles: List<TypeBundle> = mutableListOf()

    /**
     * Fragments are cached by position, so a position's factory runs once per adapter.
     */
    val fragmentCache = SparseArray<BaseFragment>()

    @Suppress("MemberVisibilityCanBePrivate")
    override fun getItem(position: Int): BaseFragment {
        return fragmentCache[position] ?: run {
            // Throws if position is outside bundles.
            val typeBundle = bundles[position]
            typeBundle.fragmentFactory(typeBundle).apply {
                fragmentCache.put(position, this)
            }
        }
    }

    fun setBundles(bundles: List<TypeBundle>) {
        this.bundles = bundles
    }

    override fun getCount(): Int {
        return bundles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return bundles[position].name
    }
}
