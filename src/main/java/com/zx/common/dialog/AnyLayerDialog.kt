package com.zx.common.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import per.goweii.anylayer.Layer

/**
 * 基于AnyLayer的Dialog
 */
class AnyLayerDialog : IDialog, DefaultLifecycleObserver, ID {

    /**
     * Must be assigned before dismiss, isShowing or show, or reading it throws.
     */
    lateinit var layer: Layer

    override fun dismiss() {
        layer.l()
    }

    override val isShowing: Boolean
        get() = layer.z()

    override fun show() {
        layer.T()
    }
}
