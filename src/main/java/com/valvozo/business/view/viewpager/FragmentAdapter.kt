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
    override fun titleAt(position: Int): CharSequence {
        return items[position].getTitle()
    }

    /**
     * Replaces the whole list, then rebinds every page. An empty list leaves no pages.
     */
    fun updateItems(list: List<FragmentOptionBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        return items[position].getFragment()
    }

    override fun getItemCount(): Int = items.size
}
