package com.zx.common.base

import androidx.collection.ArrayMap
import java.io.Closeable
import java.util.concurrent.locks.ReentrantLock

internal class DefaultCacheStore : CacheStore {
    val map = ArrayMap<String, Any?>()
    /**
     * Every method holds this lock. ReentrantLock lets nested calls on the same thread proceed.
     */
    val lock = ReentrantLock()

    override fun put(key: String, value: Any?) {
        lock.lock()
        try {
            // Null values are allowed. get returns null both for a stored null and for a missing
            // key, and contains tells the two apart.
            map[key] = value
        } finally {
            lock.unlock()
        }
    }

    override fun clear() {
        lock.lock()
        try {
            // Closeable values are closed before the map is cleared. A failing close is ignored,
            // so the remaining values still get closed.
            for (value in map.values) {
                when (value) {
                    is Closeable -> {
                        try {
                            value.close()
                        } catch (e: Exception) {
                            //nothing
                        }
                    }
                }
            }
            map.clear()
        } finally {
            lock.unlock()
        }
    }

    override fun <T> get(key: String): T? {
        lock.lock()
        try {
            @Suppress("UNCHECKED_CAST")
            return map[key] as? T
        } finally {
            lock.unlock()
        }
    }

    override fun contains(key: String): Boolean {
        lock.lock()
        try {
            return map.contains(key)
        } finally {
            lock.unlock()
        }
    }

    override fun remove(key: String) {
        lock.lock()
        try {
            map.remove(key)
        } finally {
            lock.unlock()
        }
    }
}
