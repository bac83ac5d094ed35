package com.zx.common.dialog

import java.lang.ref.WeakReference

internal class ReferenceDelegateDialogHandle(
    delegate: DialogHandle
): DialogHandle {
    /**
     * Held weakly; once the delegate is collected, dismiss() does nothing.
     */
    private val delegateRef = WeakReference(delegate)
    override fun dismiss() {
        delegateRef.get()?.dismiss()
    }
}
