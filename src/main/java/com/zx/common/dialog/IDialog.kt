/*
 * Declares a dialog that can be shown, dismissed and asked whether it is showing.
 */
package com.zx.common.dialog

interface IDialog {
    fun show()
    fun dismiss()
    fun isShowing(): Boolean
}
