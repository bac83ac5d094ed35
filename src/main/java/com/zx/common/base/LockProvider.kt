package com.zx.common.base

import java.util.concurrent.locks.Lock

interface LockProvider {
    val lock: Lock

    /**
     * Lets a provider be called as provider(value) { } under its lock.
     */
    operator fun <T,R> invoke(value: T, action: (T) -> R): R {
        return withLock(value,action)
    }
}
