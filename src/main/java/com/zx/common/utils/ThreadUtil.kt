package com.zx.common.utils

import android.os.Looper
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Every context below adds the same shared handler, so failures from all of them are reported in
 * one place.
 */
object ThreadUtil {
    private val LoggingExceptionHandler = lazy {
        LoggingHandler()
    }

    fun getLoggingExceptionHandler(): LoggingHandler = LoggingExceptionHandler.value

    /**
     * Jobs launched in this scope have no parent, so cancelling a caller's own scope does not stop
     * them.
     */
    private val DEFAULT_COROUTINE_SCOPE = lazy {
        GlobalScope + CoroutineName("background") + getLoggingExceptionHandler()
    }

    fun getDefaultCoroutineScope(): CoroutineScope = DEFAULT_COROUTINE_SCOPE.value

    private val DEFAULT_IO_DISPATCHER = lazy {
        Dispatchers.IO + getLoggingExceptionHandler()
    }

    fun getDefaultIoDispatcher(): CoroutineContext = DEFAULT_IO_DISPATCHER.value

    private val DEFAULT_MAIN_DISPATCHER = lazy {
        Dispatchers.Main + getLoggingExceptionHandler()
    }

    fun getDefaultMainDispatcher(): CoroutineContext = DEFAULT_MAIN_DISPATCHER.value

    val DEFAULT_MAIN_IMMEDIATE_DISPATCHER = lazy {
        Dispatchers.Main.immediate + getLoggingExceptionHandler()
    }

    /**
     * One thread serves every user of this dispatcher, so blocks run one at a time in submission
     * order.
     */
    val DEFAULT_SINGLE_THREAD_DISPATCHER = lazy {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher() + getLoggingExceptionHandler()
    }

    fun launchOnIo(
        scope: CoroutineScope = getDefaultCoroutineScope(),
        block: suspend CoroutineScope.() -> Unit
    ) = scope.launch(getDefaultIoDispatcher(), block = block)

    fun launchOnMain(
        scope: CoroutineScope = getDefaultCoroutineScope(),
        block: suspend CoroutineScope.() -> Unit
    ) = scope.launch(getDefaultMainDispatcher(), block = block)

    fun CoroutineScope.launchOnIoScope(block: suspend CoroutineScope.() -> Unit) =
        launch(getDefaultIoDispatcher(), block = block)

    fun CoroutineScope.launchOnMainScope(block: suspend CoroutineScope.() -> Unit) =
        launch(getDefaultMainDispatcher(), block = block)

    fun <T> asyncOnIo(
        scope: CoroutineScope = getDefaultCoroutineScope(),
        block: suspend CoroutineScope.() -> T
    ) = scope.async(getDefaultIoDispatcher(), block = block)

    /**
     * 判断当前线程是否为子线程
     * @return true or false
     */
    fun isOffMainThread() = Looper.myLooper() != Looper.getMainLooper()

    /**
     * Off the main thread the block runs on the current thread with no dispatch; on the main
     * thread it is moved to IO.
     */
    suspend inline fun <T> runOnBackground(
        crossinline block: suspend CoroutineScope.() -> T
    ) = if (isOffMainThread()) {
        coroutineScope {
            block()
        }
    } else {
        withContext(getDefaultIoDispatcher()) {
            block()
        }
    }

    @JvmStatic
    suspend inline fun <T> runOnMain(
        crossinline block: suspend CoroutineScope.() -> T
    ) = if (isOffMainThread()) {
        // Only a caller off the main thread pays for a switch; one already on main runs the block
        // in place.
        withContext(getDefaultMainDispatcher()) {
            block()
        }
    } else {
        coroutineScope {
            block()
        }
    }
}
