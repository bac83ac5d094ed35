package com.valvozo.business.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Returns NO_POSITION when no layout manager is attached or it is not a vertical
 * LinearLayoutManager or subclass.
 */
fun RecyclerView.findLastVisibleVerticalPosition(): Int {
    val attachedLayoutManager = layoutManager ?: return RecyclerView.NO_POSITION
    return if (attachedLayoutManager is LinearLayoutManager && attachedLayoutManager.orientation == LinearLayoutManager.VERTICAL) {
        attachedLayoutManager.findLastVisibleItemPosition()
    } else {
        RecyclerView.NO_POSITION
    }
}
