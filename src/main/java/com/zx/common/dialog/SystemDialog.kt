package com.zx.common.dialog

import android.app.Dialog
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Adapts an android Dialog to IDialog; each call forwards straight to the wrapped dialog.
 */
internal class SystemDialog(
    val dialog: Dialog,
    val environment: Environment,
    val handle: DialogHandle,
) : IDialog,
    DefaultLifecycleObserver {
    override fun dismiss() {
        dialog.dismiss()
    }

    override fun isShowing(): Boolean {
        return dialog.isShowing
    }

    override fun show() {
        dialog.show()
    }
}
