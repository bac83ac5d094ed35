package com.zx.common.base

import androidx.lifecycle.SavedStateHandle
import java.util.UUID

/**
 * putSaved, get and contains go through the SavedStateHandle. put, restore, hasValue, remove and
 * clear touch only the in-memory cache.
 */
internal class SavedStateHandleStore(private val savedStateHandle: SavedStateHandle) : SavedStateStore {
    private val cache = DefaultCacheStore()
    override val id: String = savedStateHandle.get<String>("store_id") ?: UUID.randomUUID().toString().also { savedStateHandle["store_id"] = it }

    override fun putSaved(key: String, value: Any?) {
        savedStateHandle[key] = value
    }

    override fun contains(key: String) = savedStateHandle.contains(key)

    override fun <T> get(key: String): T? = savedStateHandle[key]

    override fun put(key: String, value: Any?) {
        cache.put(key, value)
    }

    /**
     * Empties only the cache. Values written with putSaved remain.
     */
    override fun clear() {
        cache.clear()
    }

    override fun <T> restore(key: String): T? {
        return cache.get(key)
    }

    override fun hasValue(key: String): Boolean {
        return cache.contains(key)
    }

    override fun remove(key: String) {
        cache.remove(key)
    }
}
