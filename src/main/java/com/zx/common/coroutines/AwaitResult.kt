package com.zx.common.coroutines

import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.channels.Channel

/**
 * await结果
 */
open class AwaitResult<T> {
    protected var value: T? = null
    protected var done: Boolean = false
    /**
     * Capacity 1 lets trySend store the single published value without a waiting receiver.
     */
    protected val channel = Channel<T>(1)
    protected val lock = ReentrantLock()
    protected var callback: (res: T) -> Unit = {}

    /**
     * Only the first publish stores a value, and a call that cannot take the lock right away
     * returns without publishing.
     */
    fun publish(value: T) {
        if (lock.tryLock()) {
            try {
                if (done) {
                    return
                }
                this.value = value
                channel.trySend(value)
                callback(value)
                done = true
            } finally {
                lock.unlock()
            }
        }
    }
}
