/*
 * Adds enqueue helpers to AbsDialogManager that wrap Android dialogs as SystemDialog and pass
 * createDialog a Builder block, which sets options and returns a suspend factory for the dialog.
 */
package com.zx.common.dialog

import android.app.Dialog
import com.zx.common.utils.ThreadUtil

fun AbsDialogManager.dialogEnqueue(
    builder: suspend Builder<SystemDialog>.() -> suspend () -> Dialog
): DialogHandle {
    return createDialog<SystemDialog> {
        // The caller's block runs now and returns a factory, but result() is called only inside
        // the returned lambda, so building the Dialog is deferred.
        val result = builder()
        return@createDialog {
            SystemDialog(result())
        }
    }
}

fun <T : IDialog> AbsDialogManager.enqueue(
    dialog: T,
    id: String?,
    layerId: String,
    delayTime: Long,
    maxTime: Long,
    limitTime: Long,
    priority: Priority,
    callback: suspend (show: Boolean, dialog: T) -> Unit
): DialogHandle {
    return createDialog<T> {
        // A null id keeps the Builder's existing id.
        this.id = id ?: this.id
        setLayerId(layerId)
        setDelayTime(delayTime)
        setMaxTime(maxTime)
        setLimitTime(limitTime)
        setPriority(priority)
        setCallback(callback)
        return@createDialog { dialog }
    }
}

fun AbsDialogManager.enqueue(
    dialog: Dialog,
    id: String? = null,
    layerId: String = "",
    delayTime: Long = DialogManager.defaultDelayTime(),
    maxTime: Long = -1L,
    limitTime: Long = -1L,
    priority: Priority = Priority.LOW,
    callback: suspend (show: Boolean, dialog: Dialog) -> Unit = { _, _ -> }
): DialogHandle {
    // The callback unwraps SystemDialog so callers get the plain Dialog.
    return enqueue(
        SystemDialog(dialog),
        id, layerId, delayTime, maxTime, limitTime, priority
    ) { show, temp -> callback(show, temp.dialog) }
}

fun AbsDialogManager.dialogEnqueue(
    dialogBuilder: suspend () -> Dialog,
    builder: suspend Builder<SystemDialog>.(dialog: Dialog) -> Unit
): DialogHandle {
    return createDialog<SystemDialog> {
        // The dialog is built here, before the layer id is set, because that id comes from its
        // context.
        val dialog = ThreadUtil.runInScope { dialogBuilder() }
        // dialogs built on the same context share one layer
        this.setLayerId(dialog.context.hashCode().toString())
        // Runs after setLayerId, so the caller's block can override the layer.
        this.builder(dialog)
        return@createDialog { SystemDialog(dialog) }
    }
}
