@file:JvmName("ViewHolderKt")

package com.zx.common.layer.view

/**
 * On resume, visibility follows focus. On pause, the layer hides and records its prior visibility
 * through setAnimated.
 */
inline fun createDefaultLifecycleVisibleCallback(): VisibleCallback.() -> Unit = {
    onResume {
        Visible.createKeepAlive(it.isFocused())
    }
    onPause {
        Visible.createKeepAlive(false)
            .setAnimated(it.isVisible())
    }
}

inline fun createDefaultVisibleCallback(): VisibleCallback.() -> Unit = {

}
