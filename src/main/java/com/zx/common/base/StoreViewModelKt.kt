package com.zx.common.base

fun <T> SavedStateStore.getOrCreate(key: String, create: () -> T): T {
    // A null result from restore or create is never cached, so create runs again on the next call.
    return restore(key) ?: create().also {
        put(key, it)
    }
}
