package com.zx.common.base

import java.util.concurrent.locks.Lock

inline fun <T,R> LockProvider.withLock(value: T, action: (T) -> R): R {
    return lock.runLocked(value, action)
}

inline fun <R> LockProvider.withLock(action: () -> R): R = lock.runLocked(Unit) { action() }

@PublishedApi
internal inline fun <T,R> Lock.runLocked(value: T, action: (T) -> R): R {
    // The lock is taken before the try, so the finally always releases it, even on an exception.
    lock()
    return try {
        action(value)
    } finally {
        unlock()
    }
}
