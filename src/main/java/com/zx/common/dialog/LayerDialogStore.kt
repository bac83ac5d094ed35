package com.zx.common.dialog

import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zx.common.utils.runOnMainThreadBlocking
import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

internal class LayerDialogStore(
    store: DialogStore,
    val priority: Int,
) : DefaultLifecycleObserver {

    /**
     * 为了排序。
     */
    private val dialogQueue = PriorityBlockingQueue<LifecycleDialog>()
    private val pauseStore = PauseStore()
    /**
     * Capacity 1 with DROP_OLDEST means trySend never suspends or fails while open, and several
     * wakeups merge into one pending showHead call.
     */
    val wakeChannel = Channel<Unit>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    var disposed = false
    internal class PauseStore {
        private val map = ArrayMap<String, LifecycleDialog>()
        fun put(lifecycleDialog: LifecycleDialog) {
            map[lifecycleDialog.dialogId] = lifecycleDialog
        }
        fun clear() {
            map.clear()
        }
        fun get(id: String): LifecycleDialog? {
            return map[id]?.let {
                // Returns a new dialog copy; the stored entry stays until it is removed.
                LifecycleDialog(it.factory, it.environment.copy {
                   // Shorten the remaining delay by the time already passed since showing
                   if (it.showTime > 0L && it.environment.displayTime > 0L) {
                       val passedTime = monotonicTimestamp() - it.showTime
                       // Example: delay 3000 with 1000 passed gives 2000; with 5000 passed it
                       // gives 0, never negative.
                       displayTime = if (it.environment.displayTime < passedTime) 0L else it.environment.displayTime - passedTime
                   }
                }, it.store)
            }
        }
        fun remove(lifecycleDialog: LifecycleDialog) {
            map.remove(lifecycleDialog.dialogId)
        }
        fun removeByTag(tag: String) {
            val dialogsToRemove = map.values.filter { it.environment.tag == tag }
            dialogsToRemove.forEach { this.remove(it) }
        }
    }

    fun enqueue(factory: DialogFactory, environment: Environment): DialogHandle {
        if (disposed) return DialogHandle.EMPTY
        val lifecycleDialog = LifecycleDialog(factory, environment, this)
        return addDialog(lifecycleDialog)
    }

    @Synchronized
    fun cancel(tag: String) {
        // Both collections are changed on the main thread, and the caller blocks until that is
        // done.
        runOnMainThreadBlocking {
            dialogQueue.forEach { it.markDismissedByTag(tag) }
            pauseStore.removeByTag(tag)
        }
    }

    suspend fun create(factory: DialogFactory, environment: Environment, handle: DialogHandle): IDialog? {
        return factory.createDialog(environment, handle)
    }

    fun addDialog(lifecycleDialog: LifecycleDialog): DialogHandle {
        if (disposed) return DialogHandle.EMPTY
        // The queue allows duplicates, so removing first keeps one entry per dialog.
        if (dialogQueue.contains(lifecycleDialog)) {
            dialogQueue.remove(lifecycleDialog)
        }
        dialogQueue.offer(lifecycleDialog)
        wakeChannel.trySend(Unit)
        return ReferenceDelegateDialogHandle(lifecycleDialog)
    }

    fun isHead(lifecycleDialog: LifecycleDialog): Boolean {
        return dialogQueue.peek() == lifecycleDialog
    }

    suspend fun showAll() {
        // Runs until release() closes wakeChannel.
        for(e in wakeChannel) {
            showHead()
        }
    }

    suspend fun showHead() {
        // Only the head runs; peek leaves it queued until it is dismissed or hidden.
        dialogQueue.peek()?.run()
    }

    fun onDialogDismissed(lifecycleDialog: LifecycleDialog) {
        dialogQueue.remove(lifecycleDialog)
        pauseStore.remove(lifecycleDialog)
    }

    fun onDialogHidden(lifecycleDialog: LifecycleDialog) {
        // A hidden dialog that is still live leaves the queue but is kept so it can be resumed.
        if (!lifecycleDialog.isDismissed && !disposed) {
            dialogQueue.remove(lifecycleDialog)
            pauseStore.put(lifecycleDialog)
        }
    }

    fun onDialogResumed(lifecycleDialog: LifecycleDialog) {
        if (lifecycleDialog.isDismissed || disposed) {
            pauseStore.remove(lifecycleDialog)
        } else {
            pauseStore.get(lifecycleDialog.dialogId)?.let {
                addDialog(it)
                // The copy has the same dialogId, so this drops the paused entry.
                pauseStore.remove(it)
            }
        }
    }

    @Synchronized
    fun dispose() {
        release()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }

    private fun release(){
        // Set first so later enqueue and addDialog calls return DialogHandle.EMPTY.
        disposed = true
        wakeChannel.close()
        dialogQueue.clear()
        pauseStore.clear()
    }

    init {
        store.enqueueLayer(this)
    }
}
