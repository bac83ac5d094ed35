package com.zx.common.dialog

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zx.common.utils.runOnMainThreadBlocking
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class LifecycleDialog(
    val factory: DialogFactory,
    val environment: Environment,
    val store: LayerDialogStore
) :
    DefaultLifecycleObserver, DialogHandle, Comparator<LifecycleDialog>, Comparable<LifecycleDialog> {
    private  var completion  = CompletableDeferred<Unit>()
    private var dialog :IDialog? = null

    private var dismissed: Boolean = false

    var showTime :Long = -1

    init {
        // Start observing the owner's lifecycle from its own scope
        val owner = environment.lifecycleOwner
        // False only for DESTROYED, so a destroyed owner never gets the observer.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            owner.lifecycleScope.launch {
                owner.lifecycle.addObserver(this@LifecycleDialog)
            }
        }
    }

    override val isDismissed: Boolean get() = dismissed

    override val dialogId: String get() = environment.id

    private fun isStoreAllowed(): Boolean {
        return store.isHead(this@LifecycleDialog)
    }

    fun isTimedOut(startTime: Long): Boolean {
        if (environment.timeout < 0) return false
        return System.currentTimeMillis() - startTime >= environment.timeout
    }

    override fun isDialogShowing(): Boolean {
        return dialog?.isShowing() == true
    }

    private fun isExpired(): Boolean {
        if (environment.deadline <= 0) return false
        return System.currentTimeMillis() - environment.timestamp > environment.deadline
    }

    private fun removeFromStore() {
        store.onDialogDismissed(this@LifecycleDialog)
    }

    /**
     * Waiters on the old deferred see cancellation; the new one starts incomplete.
     */
    private fun resetCompletion() {
        completion.cancel()
        completion = CompletableDeferred()
    }

    suspend fun run() {
        val lifecycleOwner = environment.lifecycleOwner
        // Elements on the right override those on the left, so the job and dispatcher come from
        // lifecycleScope: the body runs on the main thread and is cancelled when the owner is
        // destroyed.
        val job = CoroutineScope(coroutineContext + lifecycleOwner.lifecycleScope.coroutineContext).launch {
            // Timeout 0 means never show, a negative timeout means no limit, and expiry <= 0 means
            // it never expires.
            if (isExpired() || dismissed || environment.timeout == 0L) {
                removeFromStore()
                resetCompletion()
                return@launch
            }

            // Null from runIfAllowed (not head) counts as not created.
            val created = runIfAllowed { createAndShow() } == true
            if (!created) {
                removeFromStore()
                resetCompletion()
                return@launch
            }

            val startTime = System.currentTimeMillis()

            // Poll the dialog state until it is dismissed, replaced or timed out
            while (true) {
                // Another dialog became head: hide this one but leave it in the store so it can be
                // shown again.
                if (!isStoreAllowed()) {
                    if (isDialogShowing())
                        dialog?.dismiss()
                    resetCompletion()
                    checkDialogDismiss()
                    dialog = null
                    return@launch
                }

                if (isTimedOut(startTime)) {
                    if (isDialogShowing())
                        dialog?.dismiss()
                    resetCompletion()
                    checkDialogDismiss()
                    break
                }

                // A hidden dialog counts as closed only while the owner is resumed; below RESUMED
                // it may just be paused.
                if (!isDialogShowing() && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    resetCompletion()
                    removeFromStore()
                    dismissed = true
                    lifecycleOwner.lifecycle.removeObserver(this@LifecycleDialog)
                    dialog = null
                    return@launch
                }

                if (dismissed) {
                    resetCompletion()
                    removeFromStore()
                    if (isDialogShowing()) {
                        dialog?.dismiss()
                    }
                    checkDialogDismiss()
                    lifecycleOwner.lifecycle.removeObserver(this@LifecycleDialog)
                    dialog = null
                    return@launch
                }
                // Checks run every 200 ms, so a timeout or tag dismissal can take effect up to 200
                // ms late.
                delay(200)
            }

            // Reached only through the timeout break.
            dismissed = true
            removeFromStore()
            lifecycleOwner.lifecycle.removeObserver(this@LifecycleDialog)
            dialog = null
        }

        // Runs on normal completion and on cancellation, so a dialog still on screen is dismissed
        // either way.
        job.invokeOnCompletion {
            if(isDialogShowing()){
                dismiss()
            }
        }
        job.join()

        // The next head is shown only after this dialog's job has finished.
        store.showHead()

    }

    override fun dismiss(){
        this.destroy()
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        // Subclasses never compare equal; equality and hashCode both rest on environment alone.
        if(other?.javaClass != LifecycleDialog::class.java) return false

        other as LifecycleDialog
        if(this.environment != other.environment) return false
        return true
    }

    override fun hashCode(): Int {
        return environment.hashCode()
    }

    /**
     * Only sets the flag; the polling loop does the teardown.
     */
    internal fun markDismissedByTag(tag: String) {
        if (environment.tag == tag) {
            dismissed = true
        }
    }



    private suspend fun checkDialogDismiss(){
        while (dialog?.isShowing() == true){
            delay(200)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        this.destroy();
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        store.onDialogHidden(this@LifecycleDialog)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (dismissed) return
        store.onDialogResumed(this@LifecycleDialog)
    }

    private suspend fun <R : Any> runIfAllowed(block: suspend LifecycleDialog.() -> R): R? {
        return if (store.isHead(this)) {
            block()
        } else null
    }


    /**
     * Ignores the receiver and orders by environment.
     */
    override fun compare(o1: LifecycleDialog,  o2: LifecycleDialog): Int {
        return o1.compareTo(o2)
    }

    override fun compareTo(other: LifecycleDialog): Int {
       return this.environment.compareTo(other.environment)
    }

    private suspend fun createAndShow(): Boolean {
        if (environment.timeout == 0L) {
            return false
        }
        // If the dialog isn't showing within 2000 ms, withTimeoutOrNull yields null and this
        // returns false.
        return withTimeoutOrNull(2000) {
            val dialog = store.create(factory, environment, ReferenceDelegateDialogHandle(this@LifecycleDialog)) ?: return@withTimeoutOrNull false
            this@LifecycleDialog.dialog = dialog
            dialog.show()
            while(!dialog.isShowing()) {
                delay(200)
            }
            showTime = monotonicTimestamp()
            completion.complete(Unit)
            true
        } ?: false
    }

    private fun destroy() {
        runOnMainThreadBlocking {
            release()
            resetCompletion()
        }
    }


    @MainThread
    private fun release() {
        if (isDialogShowing()) {
            dialog?.dismiss()
        }

        removeFromStore()
        environment.lifecycleOwner.lifecycle.removeObserver(this@LifecycleDialog)
        dialog = null
        dismissed = true
    }

}
