@file:JvmName("ViewHolderKt")

package com.zx.common.layer.view

/**
 * On resume, visibility follows focus. On pause, the layer hides and records its prior visibility
 * through setAnimated.
 */
inline fun createDefaultLifecycleVisibleCallback(): VisibleCallback.() -> Unit = {
    onResume {
        Visible.of(it.isFocused)
    }
    onPause {
        Visible.of(false)
            .setAnimated(it.isVisible)
    }
}

inline fun createDefaultVisibleCallback(): VisibleCallback.() -> Unit = {

}
