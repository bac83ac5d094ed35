package com.fenvevan.news.common.observable

import com.zx.common.utils.ThreadUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 *
 * Description： common exec interface.
 *
 */
interface Executable<T> {

    /**
     * Invoke operation
     */
    suspend fun call(
        context: CoroutineContext = ThreadUtil.getDefaultMainDispatcher(),
        onSuccess: suspend (T, CoroutineScope) -> Unit = { _, _ -> },
        onError: suspend (Throwable, CoroutineScope) -> Unit = { _, _ -> },
        onSubscribe: suspend CoroutineScope.() -> Unit = {},
        onTerminate: suspend CoroutineScope.() -> Unit = {}
    ): T?

    /**
     * execute operation: launches [call] in the given scope.
     *
     * @param scope - CoroutineScope
     * @param context - CoroutineContext
     * @param onSuccess - onSuccess
     * @param onError - onError
     * @param onSubscribe - onSubscribe
     * @param onTerminate - onTerminate
     *
     * @return Job
     */
    fun execute(
        scope: CoroutineScope = ThreadUtil.getDefaultCoroutineScope(),
        context: CoroutineContext = ThreadUtil.getDefaultMainDispatcher(),
        onSuccess: suspend (T, CoroutineScope) -> Unit = { _, _ -> },
        onError: suspend (Throwable, CoroutineScope) -> Unit = { _, _ -> },
        onSubscribe: suspend CoroutineScope.() -> Unit = {},
        onTerminate: suspend CoroutineScope.() -> Unit = {}
    ): Job = scope.launch(context) {
        // Passes the launched coroutine's own context, which merges the scope's context with the
        // given context and its Job, so call runs under the same dispatcher and cancellation as
        // the returned Job. The T? result is dropped here; only onSuccess receives the value.
        call(coroutineContext, onSuccess, onError, onSubscribe, onTerminate)
    }

}
