package com.valvozo.business.component

import com.zx.common.base.AbstractSavedStateStore
import com.zx.common.utils.createSaveStateStore
import com.zx.common.utils.getCached
import com.zx.common.utils.putCached

internal class PreferenceSavedStateStore(id: String) : AbstractSavedStateStore(id) {

    private val cacheStore = createSaveStateStore()

    override fun putSaved(key: String, value: Any?) {
        cacheStore.putCached(prefixKey(key), value)
    }

    override fun contains(key: String) = cacheStore.mmkv.containsKey(prefixKey(key))

    override fun <T> get(key: String) = cacheStore.getCached<T>(prefixKey(key))

    /**
     * Keys are namespaced by store id so stores sharing one backing store don't collide; id "a",
     * key "b" becomes "a_b".
     */
    private fun prefixKey(key: String) = "${id}_$key"
}
