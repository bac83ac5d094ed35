package com.valvozo.business.util

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zx.common.base.BaseFragment
import com.zx.common.layer.view.ViewHolder

object ScrollerState {
    fun ViewHolder<ImageView>.updateScrollerState(position: Int, fragment: BaseFragment, recyclerView: RecyclerView, animate: Boolean) {
        // The layer shows only when the last visible item is strictly past position. NO_POSITION
        // (-1) therefore always hides it for non-negative positions.
        if (recyclerView.findLastVisibleVerticalPosition() > position && (fragment.supportDelegate.v() || animate)) {
            layerHandle.show()
        } else {
            layerHandle.hide()
        }
    }
}
