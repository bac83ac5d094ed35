package com.zx.common.layer.view

import androidx.lifecycle.LifecycleOwner

/**
 * Fixed visibility and focus values for the given owner.
 */
class VisibleState(
    val lifecycleOwner: LifecycleOwner,
    private val visible: Boolean,
    private val focused: Boolean
) {

    fun isVisible(): Boolean {
        return visible
    }

    fun isFocused(): Boolean {
        return focused
    }
}
