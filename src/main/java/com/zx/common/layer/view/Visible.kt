package com.zx.common.layer.view

/**
 * Built only through the factories; createKeepAlive leaves isShown false.
 */
class Visible private constructor() {

    var isShown = false
    /**
     * Null means no animation preference was given; only setAnimated changes it.
     */
    var animated: Boolean? = null
        private set
    var isKeepAlive = false

    fun setAnimated(animated: Boolean): Visible {
        this.animated = animated
        return this
    }

    companion object {
        fun createShown(): Visible {
            return Visible().apply {
                isShown = true
            }
        }

        fun createKeepAlive(keepAlive: Boolean): Visible {
            return Visible().apply {
                isKeepAlive = keepAlive
            }
        }
    }
}
