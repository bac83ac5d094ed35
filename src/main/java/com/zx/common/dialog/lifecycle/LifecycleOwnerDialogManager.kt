/*
 * Runs one dialog queue per lifecycle owner, kept in a shared synchronized map, and gates showing
 * on that owner's lifecycle. attach picks the owner, which is a Fragment's view lifecycle owner
 * when it has one, then reuses or creates its manager and, in a posted block, ties lifecycle
 * events to pause, resume and destroy. enqueue builds an Action asynchronously and sends it into a
 * channel. A coroutine started in init drains that channel into a priority queue and calls show,
 * which starts at most one display job at a time.
 */
package com.zx.common.dialog.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zx.common.dialog.AbsDialogManager
import com.zx.common.dialog.Action
import com.zx.common.dialog.Builder
import com.zx.common.dialog.DialogHandle
import com.zx.common.dialog.EmptyAbsDialogManager
import com.zx.common.dialog.IDialog
import com.zx.common.dialog.Signal
import com.zx.common.utils.HandlerUtil
import com.zx.common.utils.Mock
import com.zx.common.utils.arrayMapOf
import com.zx.common.utils.async
import com.zx.common.utils.launch
import com.zx.common.utils.withMain
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import java.util.Collections
import java.util.concurrent.PriorityBlockingQueue

class LifecycleOwnerDialogManager(private val lifecycleOwner: LifecycleOwner) :
    AbsDialogManager {
    companion object {
        /**
         * Keyed by the owner actually observed; onDestroy removes the entry for that key.
         */
        private val map = Collections.synchronizedMap(arrayMapOf<LifecycleOwner, LifecycleOwnerDialogManager>())

        /**
         * 获取实例
         */
        fun attach(lifecycleOwner: LifecycleOwner): AbsDialogManager {
            val oldLifecycleOwner = lifecycleOwner
            val viewLifecycleOwnerOrNull = lifecycleOwner as? Fragment
            // viewLifecycleOwner throws when the Fragment has no view, so runCatching falls back
            // to the Fragment itself.
            val obtainLifecycleOwner =
                viewLifecycleOwnerOrNull?.let { runCatching { viewLifecycleOwnerOrNull.viewLifecycleOwner }.getOrNull() }
                    ?: lifecycleOwner
            return runCatching {
                val lifecycle = obtainLifecycleOwner.lifecycle
                // An already destroyed owner gets the no-op EmptyAbsDialogManager instead of a new
                // manager.
                if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
                    map.remove(oldLifecycleOwner)
                    EmptyAbsDialogManager
                } else {
                    // The manager is stored in the map as soon as it is built, so a second
                    // attach before the posted block runs reuses it.
                    map[obtainLifecycleOwner] ?: LifecycleOwnerDialogManager(obtainLifecycleOwner).apply {
                        map[obtainLifecycleOwner] = this
                        // Registration runs later than attach returns, so the state is checked
                        // again here; if the owner died in between, the new manager is destroyed
                        // and its entry dropped.
                        HandlerUtil.post {
                            runCatching {
                                if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
                                    destroy()
                                    map.remove(obtainLifecycleOwner)
                                    return@runCatching
                                }
                                // A newly added observer is brought up to the current state, so an
                                // owner that is already resumed receives onCreate and then
                                // onResume, which enables showing and then starts it.
                                lifecycle.addObserver(object : DefaultLifecycleObserver {
                                    override fun onCreate(owner: LifecycleOwner) {
                                        enableShowing()
                                    }

                                    override fun onStart(owner: LifecycleOwner) {
                                        super.onStart(owner)
                                    }

                                    override fun onResume(owner: LifecycleOwner) {
                                        resumeShowing()
                                    }

                                    override fun onPause(owner: LifecycleOwner) {
                                        pauseShowing()
                                    }

                                    override fun onStop(owner: LifecycleOwner) {
                                        super.onStop(owner)
                                    }

                                    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
                                        //销毁
                                        destroy()
                                        // 销毁的时候移除容器
                                        map.remove(obtainLifecycleOwner)
                                    }
                                })
                                // Puts the same entry again, restoring it if it was removed after
                                // construction.
                                map[obtainLifecycleOwner] = this
                            }.exceptionOrNull()
                                ?.let { Mock.mock(it) }
                        }
                    }
                }
            }.onFailure {
                // Any failure, including reading the lifecycle, is reported through Mock.mock and
                // yields the no-op manager.
                Mock.mock(it)
            }.getOrNull() ?: EmptyAbsDialogManager
        }
    }
    // 优先级阻塞队列 每次接收到弹窗消息 进行重排序
    private val queue = PriorityBlockingQueue<Action<*>>()
    /**
     * Int.MAX_VALUE is Channel.UNLIMITED, so send in enqueue never suspends on a full buffer.
     */
    private val channel = Channel<Action<*>>(capacity = Int.MAX_VALUE)
    /**
     * Passed to each Action's show together with the queue; pause and destroy are read from it
     * before any display starts.
     */
    private val signal = Signal(false, false)
    /**
     * Coroutine presenting the queue head; show starts a new one only when this is null or
     * completed.
     */
    private var job: Job? = null

    fun enableShowing() {
        signal.isDestroyed = false
    }

    fun pauseShowing() {
        signal.isPause = true
    }

    /**
     * Clearing the flag alone displays nothing, so show is called to present whatever was queued
     * while paused.
     */
    fun resumeShowing() {
        signal.isPause = false
        show()
    }

    /**
     * The flag is set first so the draining loop and show stop. Then the job and channel are
     * cancelled, every queued action is dismissed and the queue is emptied; errors go to
     * Mock.mock.
     */
    override fun destroy() {
        signal.isDestroyed = true
        runCatching {
            job?.cancel()
            channel.cancel()
            queue.forEach {
                it.dismissDialog()
            }
            queue.clear()
        }
            .exceptionOrNull()
            ?.let { Mock.mock(it) }
    }
    init {
         runCatching {
             lifecycleOwner.launch {
                 // Ends once destroy cancels the channel. Actions arrive in send order but are
                 // held in the queue's priority order.
                 for (action in channel) {
                     // 如果已经销毁 则关闭
                     if (signal.isDestroyed == true) return@launch
                     // 同一个 图层 只显示最新的
                     val doubleLayerKey = queue.filter { e -> e.handle == action.handle }
                     // Earlier queued actions with the same handle get dismiss2 but are not
                     // removed from the queue here.
                     doubleLayerKey.forEach { e -> e.dismiss2() }
                     // 接收消息，排序
                     queue.offer(action)
                     // 启动显示
                     withMain { show() }
                 }
             }
         }
    }

    @Synchronized
    private fun show() {
        if (signal.isDestroyed == true) return
        runCatching {
            if (signal.isPause == true) return
            // While a job is still running, this call starts nothing.
            if (job == null || job?.isCompleted == true) {
                runCatching {
                    job = lifecycleOwner.launch {
                        if (signal.isDestroyed == true) return@launch
                        runCatching {
                            // The head is only peeked, and the queue is handed to the action, so
                            // any removal happens inside its show. An empty queue makes this a
                            // no-op.
                            queue.peek()?.show(
                                queue,
                                signal,
                            )
                        }
                    }
                }.exceptionOrNull()?.let { Mock.mock(it) }
            }
        }
    }

    private var level: Int = 0
    /**
     * Returns the handle at once. The builder lambda runs later in an async coroutine, which fills
     * in the handle's id and layerId and sends the created Action. Failures are reported through
     * Mock.mock.
     */
    override fun <T : IDialog> enqueue(builder: suspend Builder<T>.() -> (suspend () -> T)): DialogHandle = DialogHandle().apply dialogHandle@{
        runCatching {
            lifecycleOwner.async {
                runCatching {
                    val b = Builder<T>().apply {
                        id = this@dialogHandle.id
                        handle = this@dialogHandle
                        dialog = builder(this)
                        // Copies back any id and layerId the builder lambda set.
                        this@dialogHandle.id = id
                        this@dialogHandle.layerId = layerId
                    }
                    b.create().apply {
                        handle = this@dialogHandle
                        // An action left at level 0 takes the manager's level.
                        if (this.level == 0) {
                            this.level = this@LifecycleOwnerDialogManager.level
                        }
                    }.run {
                        // Hands the action to the draining loop started in init.
                        channel.send(this)
                    }
                }
                    .exceptionOrNull()
                    ?.let { Mock.mock(it) }
            }
        }
            .exceptionOrNull()
            ?.let { Mock.mock(it) }
    }
}
