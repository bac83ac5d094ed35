package com.zx.common.dialog

/**
 * The companion is the empty handle: it never shows and dismissing it does nothing.
 */
interface DialogHandle {
    val dialogId: String get() = ""
    val isDismissed: Boolean get() = false
    fun isDialogShowing(): Boolean = false
    fun dismiss() {}

    companion object EMPTY : DialogHandle
}
