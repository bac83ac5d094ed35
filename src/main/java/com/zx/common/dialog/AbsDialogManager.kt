/*
 * Contract for creating dialogs through a suspending builder, returning a handle.
 */
package com.zx.common.dialog

interface AbsDialogManager {
    companion object{

    }
    /** 创建弹窗 */
    fun <T : IDialog> createDialog(block: suspend Builder<T>.() -> (suspend () -> T)): DialogHandle
}
