package com.valvozo.business.component

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valvozo.business.R
import com.valvozo.business.view.bindLifecycle
import com.valvozo.business.view.title.TitleView

abstract class BusinessBaseListFragment : BusinessFragment(R.layout.layout_simple_list) {

    /**
     * These views are looked up on each access. requireView throws if that happens before
     * onViewCreated or after onDestroyView.
     */
    val recyclerView get() = requireView().findViewById<EpoxyRecyclerView>(R.id.recycler)
    val refreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
    val titleView get() = requireView().findViewById<TitleView>(R.id.titleView)
    val flBackground get() = requireView().findViewById<FrameLayout>(R.id.flBackground)
    val imageHeader get() = requireView().findViewById<ImageView>(R.id.imageHeader)
    val flCover get() = requireView().findViewById<View>(R.id.flCover)
    fun setFlBackgroundRes(@DrawableRes res: Int) {
        flBackground.setBackgroundResource(res)
    }

    fun setImageHeaderRes(@DrawableRes res: Int) {
        imageHeader.setBackgroundResource(res)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the list's contents along with the fragment's view.
        recyclerView.clear()

    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner rather than the fragment, so the binding ends when this view
        // is destroyed.
        refreshLayout.bindLifecycle(viewLifecycleOwner)
    }

}
