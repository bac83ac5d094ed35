package com.fenvevan.news.common

import com.zx.common.utils.ThreadUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * A backend call built in steps: [requestApi] names the call, the on* steps say what follows, and
 * [ApiRequest.execute] starts it. The call runs on the IO dispatcher, every step on the main thread.
 */
fun <T> requestApi(call: suspend ApiInterface.() -> T): ApiRequest<T> = ApiRequest(call)

class ApiRequest<T>(private val call: suspend ApiInterface.() -> T) {
    private var start: suspend () -> Unit = {}
    private var success: suspend T.(T) -> Unit = {}
    private var failure: suspend (Throwable) -> Unit = {}
    private var complete: suspend (Boolean) -> Unit = {}

    fun onStart(action: suspend () -> Unit) = apply { start = action }

    // Gets every answer the server sends; callers check isSuccess themselves.
    fun onSuccess(action: suspend T.(T) -> Unit) = apply { success = action }

    // Gets what the call (or the success step) threw.
    fun onFailure(action: suspend (Throwable) -> Unit) = apply { failure = action }

    // Runs after success or failure, told which of the two it was.
    fun onComplete(action: suspend (Boolean) -> Unit) = apply { complete = action }

    fun execute(last: suspend () -> Unit): Job = ThreadUtil.launchOnMain {
        start()
        val succeeded = try {
            val api = apiWithoutRetry
            val answer = withContext(ThreadUtil.getDefaultIoDispatcher()) { api.call() }
            answer.success(answer)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            failure(e)
            false
        }
        complete(succeeded)
        last()
    }
}
