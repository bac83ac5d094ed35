package com.valvozo.business.view.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valvozo.business.bean.FragmentOptionBean

class FragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle), FragmentTitleProvider {
    /**
     * Backs titles, fragments and item count. Change it through updateItems so the pager is
     * notified.
     */
    val items: ArrayList<FragmentOptionBean> = ArrayList()

    /** Bumped on every updateItems so page ids from the previous list are not reused. */
    private var generation = 0

    override fun titleAt(position: Int): CharSequence {
        return items[position].getTitle()
    }

    /**
     * Replaces the whole list, then rebinds every page. An empty list leaves no pages.
     */
    fun updateItems(list: List<FragmentOptionBean>) {
        items.clear()
        items.addAll(list)
        generation++
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        return items[position].getFragment()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long =
        (generation.toLong() shl 32) or position.toLong()

    override fun containsItem(itemId: Long): Boolean =
        (itemId ushr 32) == generation.toLong() && (itemId and 0xFFFFFFFFL) < items.size
}
