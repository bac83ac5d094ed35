@file:JvmName("HandlerUtil")

package com.zx.common.utils

import android.os.Handler
import android.os.Looper

/**
 * Lazy, so the handler is built only when something first posts from a background thread.
 */
internal val mainHandler by lazy { Handler(Looper.getMainLooper()) }

val isMainThread
    get() = Looper.myLooper() == Looper.getMainLooper()

/**
 * Runs synchronously on the main thread, otherwise posts; returns the same runnable either way.
 */
fun runOrPost(runnable: Runnable): Runnable {
    if (isMainThread) {
        runnable.run()
        return runnable
    }
    mainHandler.post(runnable)
    return runnable
}

// Runs the action at once on the main thread, otherwise posts it to the main handler.
fun runOnMain(runnable: () -> Unit): Runnable {
    return if (isMainThread) {
        // Wrapped so both branches hand back a Runnable.
        val runnable = Runnable {
            runnable()
        }.apply {
            run()
        }
        runnable
    } else {
        runOrPost(Runnable {
            runnable()
        })
    }
}
