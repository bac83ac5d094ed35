@file:JvmName("IAutoTaskKt")

package com.zx.common.auto

import android.app.Application
import com.zx.common.starterDispatcher.dispatcher.AppStartTaskDispatcher

/**
 * The dispatcher instance is created only on first use.
 */
private val dispatcherLazy = lazy {
    AppStartTaskDispatcher.getInstance()
}
private val dispatcher get() = dispatcherLazy.value
private var dispatcherStarted = false

/**
 * Every call returns the same dispatcher, but only the first caller's Application becomes its
 * context.
 */
internal fun Application.startDispatcher() = dispatcher.also {
    // Locking on the dispatcher makes setContext run at most once across repeated or concurrent
    // calls.
    synchronized(dispatcher) {
        if (!dispatcherStarted) {
            dispatcher.setContext(this)
            dispatcherStarted = true
        }
    }
}
