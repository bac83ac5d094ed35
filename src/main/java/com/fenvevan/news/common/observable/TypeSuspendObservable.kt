package com.fenvevan.news.common.observable

import com.zx.common.utils.ThreadUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class TypeSuspendObservable<TYPE, T>(
    val initializer: suspend () -> TYPE?,
    var call: suspend (TYPE) -> T
) : DelegateObserver<T, TypeSuspendObservable<TYPE, T>>(), Executable<T> {

    // Last value produced by the initializer
    private var initialValue: TYPE? = null

    override suspend fun call(
        context: CoroutineContext,
        block: suspend (T, CoroutineScope) -> Unit,
        onError: suspend (Throwable, CoroutineScope) -> Unit,
        onStart: suspend CoroutineScope.() -> Unit,
        onFinally: suspend CoroutineScope.() -> Unit,
    ): T? = ThreadUtil.runOnMain {
        // The initializer runs on a background thread, and its result is stored in initialValue
        // before callInternal runs on main.
        callInternal(ThreadUtil.runOnBackground {
            initializer.invoke().also {
                initialValue = it
            }
        }, block, onError, onStart, onFinally)
    }

    private suspend fun callInternal(
        input: TYPE?,
        block: suspend (T, CoroutineScope) -> Unit,
        onError: suspend (Throwable, CoroutineScope) -> Unit,
        onStart: suspend CoroutineScope.() -> Unit,
        onFinally: suspend CoroutineScope.() -> Unit,
    ): T? = ThreadUtil.runOnMain {
        onStart.invoke(this)
        var success = false
        notifyStart(this)
        // A null initializer result returns null here, after onStart and notifyStart but before
        // the try, so onFinally and notifyFinish are invoked before returning.
        val data = input ?: run {
            onFinally.invoke(this)
            notifyFinish(this, success)
            return@runOnMain null
        }
        try {
            ThreadUtil.runOnBackground {
                call.invoke(data)
            }?.also {
                success = true
                block.invoke(it, this)
                notifySuccess(this, it)
            }
        } catch (e: Throwable) {
            success = false
            onError.invoke(e, this)
            notifyError(this, e)
            null
        } finally {
            onFinally.invoke(this)
            notifyFinish(this, success)
        }
    }
}
