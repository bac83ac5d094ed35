package com.fenvevan.news.common.observable

import com.zx.common.utils.ThreadUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class SuspendObservable<T>(
    private val request: suspend () -> T
) : DelegateObserver<T, SuspendObservable<T>>(), Executable<T> {

    /**
     * Each run of the chained observable runs this request again first.
     */
    fun <S> next(request: suspend (T) -> S): TypeSuspendObservable<T, S> {
        return TypeSuspendObservable(suspend { call() }, request)
    }

    override suspend fun call(
        context: CoroutineContext,
        next: suspend (T, CoroutineScope) -> Unit,
        error: suspend (Throwable, CoroutineScope) -> Unit,
        start: suspend CoroutineScope.() -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ): T? {
        return ThreadUtil.runOnMain {
            start(this)
            notifyStart(this)
            var result: T? = null
            var success = false
            try {
                result = ThreadUtil.runOnBackground {
                    request()
                }
                // A null result counts as neither value nor error: next and onValue are skipped,
                // success stays false, and null is returned.
                if (result != null) {
                    success = true
                    next(result, this)
                    notifySuccess(this, result)
                }
            } catch (e: Throwable) {
                // a failed request, callback or observer yields no result
                result = null
                success = false
                error(e, this)
                notifyError(this, e)
            } finally {
                // Runs after success, a null result or a failure alike, and the caller's callbacks
                // always come before the observer's hooks.
                complete(this)
                notifyFinish(this, success)
            }
            result
        }
    }

}
