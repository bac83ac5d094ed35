package com.zx.common.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import per.goweii.anylayer.Layer
import java.util.UUID

/**
 * 基于AnyLayer的Dialog
 */
class AnyLayerDialog : IDialog, DefaultLifecycleObserver, ID {

    /**
     * Must be assigned before dismiss, isShowing or show, or reading it throws.
     */
    lateinit var layer: Layer

    override val id: String = UUID.randomUUID().toString()

    override fun dismiss() {
        layer.l()
    }

    override fun isShowing(): Boolean
        = layer.z()

    override fun show() {
        layer.T()
    }
}
