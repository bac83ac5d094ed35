package com.zx.common.utils

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Runs [action] on the main thread each time [sendLocalBroadcast] sends [key], for the rest of the process.
 */
fun registerLocalBroadcast(key: String, action: () -> Unit) =
    runOrPost { LiveEventBus.get<Any?>(key).observeForever(Observer(LocalBroadcastHandler(action))) }

fun sendLocalBroadcast(key: String) = LiveEventBus.get<Any?>(key).post(key)

/** Removes [observer] from the bus channel named by this key. */
@Suppress("UNCHECKED_CAST")
fun String.unregisterReceiver(observer: Observer<*>) = LiveEventBus.get<Any?>(this).removeObserver(observer as Observer<Any?>)
