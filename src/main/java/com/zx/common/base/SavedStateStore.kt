package com.zx.common.base

/**
 * A page's store: putSaved/get/contains keep values that survive recreation, put/restore/hasValue
 * keep them in memory only.
 */
interface SavedStateStore {
    val id: String

    fun putSaved(key: String, value: Any?)

    fun <T> get(key: String): T?

    fun contains(key: String): Boolean

    fun put(key: String, value: Any?)

    fun <T> restore(key: String): T?

    fun hasValue(key: String): Boolean

    fun putToDelegate(key: String, value: Any?) = put(key, value)

    fun remove(key: String)

    fun clear()
}
