package com.valvozo.business.util

import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.business.util.ScrollerState.updateScrollerState
import com.zx.common.base.BaseFragment
import com.zx.common.layer.view.ViewHolder

class ScrollerObserver : DefaultLifecycleObserver {
    var position = 0
    /**
     * All three lateinit fields must be set before the first onResume, or access throws.
     */
    lateinit var holder: ViewHolder<ImageView>
    lateinit var fragment: BaseFragment
    lateinit var recyclerView: RecyclerView

    override fun onResume(owner: LifecycleOwner) {
        // Passing true as animate lets the layer show on resume even when the fragment reports the
        // page as not visible.
        holder.updateScrollerState(position, fragment, recyclerView, true)
    }

    override fun onPause(owner: LifecycleOwner) {
        // The layer is hidden on pause whatever its scroll state.
        holder.layerHandle.hide()
    }
}
