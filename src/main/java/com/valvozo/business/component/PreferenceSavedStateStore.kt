package com.valvozo.business.component

import com.zx.common.base.AbstractSavedStateStore
import com.zx.common.utils.createSaveStateStore
import com.zx.common.utils.getCached
import com.zx.common.utils.putCached

internal class PreferenceSavedStateStore(id: String) : AbstractSavedStateStore(id) {

    private val cacheStore2 = createSaveStateStore()

    override fun put2(key: String, o: Any?) {
        putCached(cacheStore2, prefixKey(key), o)
    }

    override fun contains(key: String) = cacheStore2.contains3(prefixKey(key))

    override fun <T> get2(key: String) = getCached<T>(cacheStore2, prefixKey(key))

    /**
     * Keys are namespaced by store id so stores sharing one backing store don't collide; id "a",
     * key "b" becomes "a_b".
     */
    private fun prefixKey(key: String) = "${id}_$key"
}
