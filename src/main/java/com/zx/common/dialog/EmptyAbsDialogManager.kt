/*
 * A do-nothing manager whose createDialog ignores the builder block and returns a handle with
 * empty ids.
 */
package com.zx.common.dialog

internal object EmptyAbsDialogManager: AbsDialogManager {
    override fun <T : IDialog> createDialog(builder: suspend Builder<T>.() -> suspend () -> T): DialogHandle = DialogHandle("", "")

}
