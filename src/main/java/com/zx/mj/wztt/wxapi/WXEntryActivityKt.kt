@file:JvmName("WXEntryActivityKt")

package com.zx.mj.wztt.wxapi

import android.util.LruCache

/**
 * Holds at most 15 pending callbacks, since each counts as 1. Beyond that, the least recently used
 * is dropped without being run.
 */
private val callbacks = object : LruCache<String, () -> Unit>(15) {
    override fun entryRemoved(evicted: Boolean, key: String, oldValue: () -> Unit, newValue: (() -> Unit)?) {
    }

    override fun create(key: String): (() -> Unit)? {
        return null
    }

    override fun sizeOf(key: String, value: () -> Unit): Int {
        return 1
    }
}

fun registerCallback(transaction: String, action: () -> Unit) {
    callbacks.put(transaction, action)
}

fun dispatchCallback(transaction: String) {
    invokeCallback(transaction)
}

private fun invokeCallback(key: String?) {
    // A callback runs at most once, because it is removed right after. An unknown key does
    // nothing.
    callbacks.get(key)?.invoke()
    callbacks.remove(key)
}
