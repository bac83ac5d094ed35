package com.zx.common.base

import androidx.lifecycle.SavedStateHandle

/**
 * putSaved, read and contains go through the SavedStateHandle. put, get, has, remove and clear
 * touch only the in-memory cache.
 */
internal class SavedStateHandleStore(private val savedStateHandle: SavedStateHandle) : SavedStateStore, CacheStore {
    private val cache = DefaultCacheStore()
    override fun putSaved(key: String, value: Any?) {
        savedStateHandle[key] = value
    }

    override fun contains(key: String) = savedStateHandle.contains(key)

    override fun <T> read(key: String): T? = savedStateHandle[key]

    override fun put(key: String, value: Any?) {
        cache.put(key, value)
    }

    /**
     * Empties only the cache. Values written with putSaved remain.
     */
    override fun clear() {
        cache.clear()
    }

    override fun <T> get(key: String): T? {
        return cache.get(key)
    }

    override fun has(key: String): Boolean {
        return cache.has(key)
    }

    override fun remove(key: String) {
        cache.remove(key)
    }
}
