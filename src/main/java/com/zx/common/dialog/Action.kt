/*
 * Runs one queued dialog request: it sorts itself within the queue, builds its dialog lazily on
 * the UI context and watches it while it heads the queue. show drives the flow: it drops done or
 * expired entries, waits out delayTime, steps aside if another action is at the head, then shows
 * the dialog and checks it every 200 ms until the handle is done, the dialog closes or maxTime
 * passes. Afterwards it calls show on the new queue head. The Signal's pause flag stops the work
 * early, hiding the dialog once it has been shown, and its destroyed flag clears the whole queue.
 */
package com.zx.common.dialog

import com.zx.common.utils.Mock
import com.zx.common.utils.ThreadUtil
import java.util.Queue
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Order uses priority, then higher level, then earlier timeStamp, then index; equality and
 * hashCode use only handle, so two actions sharing a handle count as duplicates in collections.
 */
class Action<T : IDialog>(
    var timeStamp: Long,
    var index: Int,
    var priority: Priority,
    var delayTime: Long,
    var level: Int,
    private var mDialog: suspend () -> T, //获取指定dialog
    //展示一个dialog消耗的时间
    var maxTime: Long,
    var handle: DialogHandle,
    //超出最大限制时间 不在重复弹出
    var limitTime: Long,
    var callback: suspend (reject: Boolean, dialog: T) -> Unit  //是否拒绝弹窗的回调
) :
    Comparable<Action<*>> {

    /**
     * Stays null until waitUntilShown builds it, and dismissDialog, dismiss and hide do nothing
     * while it is null.
     */
    private var dialog: T? = null

    val isDialogShowing
        get() = dialog?.isShowing == true

    /**
     * Non-suspending variant that never invokes callback; a built dialog that is not showing is
     * closed through the handle.
     */
    fun dismissDialog() {
        if (dialog == null)
            return
        if (isDialogShowing) {
            dialog?.dismiss()
        } else {
            handle.dismiss()
        }
    }

    override operator fun compareTo(other: Action<*>): Int {
        var ret = priority.compareTo(other.priority)
        if (ret != 0) return ret
        // Operands are swapped so a larger level sorts first, e.g. level 3 before level 1 at equal
        // priority.
        ret = other.level.compareTo(level)
        if (ret != 0) return ret
        ret = timeStamp.compareTo(other.timeStamp)
        if (ret != 0) return ret
        return index.compareTo(other.index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Action<*>

        return handle == other.handle
    }

    override fun hashCode(): Int {
        return handle.hashCode()
    }

    override fun toString(): String {
        return "Action(timeStamp=$timeStamp, index=$index, priority=$priority, delayTime=$delayTime, mDialog=$mDialog, maxTime=$maxTime, handle=$handle, limitTime=$limitTime, callback=$callback, dialog=$dialog)"
    }

    suspend fun dismiss() {
        if (dialog == null)
            return
        try {
            ThreadUtil.withUiContext {
                if (isDialogShowing) {
                    dialog?.dismiss()
                } else {
                    handle.dismiss()
                }
                val current = dialog ?: return@withUiContext null
                // Reports the closed dialog with reject false, only when a dialog was actually
                // built.
                callback.invoke(false, current)
            }
        } catch (t: Throwable) {
            Mock.mock(t)
        }
    }

    suspend fun hide() {
        if (dialog == null)
            return
        try {
            ThreadUtil.withUiContext {
                dialog?.awaitHidden()
            }
        } catch (t: Throwable) {
            Mock.mock(t)
        }
    }


    suspend fun show(queue: Queue<Action<*>>, signal: Signal) {
        if (signal.isPause) return
        if (signal.isDestroyed) {
            queue.clear()
            return
        }
        runCatching {
            //弹窗操作已经完成
            if (handle.isDone()) {
                dismiss()
                queue.remove(this)
                return@runCatching
            }

            if (signal.isPause) return

            //过期 队列移除弹窗并取消该弹窗操作
            if (System.currentTimeMillis() - timeStamp > limitTime && limitTime >= 0) {
                dismissDialog()
                queue.remove(this)
                return@runCatching
            }

            if (signal.isPause) return
            //延迟一下 再判断弹窗
            if (delayTime > 0 && queue.peek() != this)
                delay(delayTime)
            //操作已经完成 不再弹窗
            if (signal.isPause) return
            if (handle.isDone()) {
                dismiss()
                queue.remove(this)
                return@runCatching
            }
            //如果当前队列的头部不是我 我先不弹窗 等待我前面的弹窗弹完
            if (queue.peek() != this)
                return@runCatching

            if (signal.isDestroyed || !coroutineContext.isActive) {
                queue.clear()
                return@runCatching
            }

            waitUntilShown(signal)
            if (signal.isDestroyed || !coroutineContext.isActive) {
                queue.clear()
                return@runCatching
            }
            if (signal.isPause) {
                hide()
                return
            }

            val time = System.currentTimeMillis()
            // Stays true while display time remains; maxTime 0 or less means no limit, while
            // maxTime 3000 after 3200 ms shown gives false and the loop dismisses.
            fun maxTime() = maxTime <= 0 || System.currentTimeMillis() - time < maxTime
            if (signal.isPause) {
                hide()
                return
            }
            while (true) {
                if (handle.isDone() || !isDialogShowing || !maxTime()) {
                    dismiss()
                    queue.remove(this)
                    break
                }
                //如果当前队列的头部不是我 我停止检查
                if (queue.peek() != this) {
                    // A newly queued action now sorts ahead, so this dialog is hidden but stays
                    // queued for a later turn.
                    hide()
                    break
                }

                if (signal.isPause) {
                    hide()
                    return
                }
                if (!coroutineContext.isActive) {
                    queue.clear()
                    return
                }
                delay(200)
            }
        }.onFailure {
            Mock.mock(it)
        }

        if (!queue.isEmpty() && !signal.isDestroyed)
            // Hands control to whichever action now heads the queue, which may be this one again.
            queue.peek()?.show(queue, signal)
    }

    suspend fun waitUntilShown(signal: Signal) {
        try {
            ThreadUtil.withUiContext {
                if (!isActive) return@withUiContext
                if (dialog == null) {
                    dialog = mDialog()
                }
                dialog?.awaitShown()
                // awaitShown may return before the dialog reports showing, so polling continues
                // until it shows or the signal is destroyed.
                while (!isDialogShowing && dialog != null) {
                    if (signal.isDestroyed)
                        break
                    delay(200)
                }
            }
        } catch (t: Throwable) {
            Mock.mock(t)
        }
    }

}
