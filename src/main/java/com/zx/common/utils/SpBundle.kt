package com.zx.common.utils

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

//通过读写获取或设置Parcelable类型的Bundle
class SpBundle<T>(
    private val keyProvider: () -> String,
    private val defaultValue: () -> T,
    store: CacheStore,
) : ReadWriteProperty<Any?, T> {

    /**
     * Bound reference read on every access, so a replaced store.mmkv is picked up.
     */
    private val prefsProperty = store::mmkv
    private val prefs: MMKV
        get() = prefsProperty.get()


    fun read(): T {
        // An absent key returns the default without attempting a decode.
        if (!prefs.containsKey(keyProvider())) {
            return defaultValue()
        }
        // 解码失败时打印异常并返回默认值
        val bundle = runCatching {
            prefs.decodeParcelable(keyProvider(), Bundle::class.java)
        }.onFailure { it.printStackTrace() }.getOrNull()
        return bundle?.getDataAs<T>()
            ?: defaultValue()
    }

    private fun toBundle(value: Any?): Bundle {
        return Bundle(value?.javaClass, value)
    }

    fun <R : T> write(value: R) {
        // Null clears the key, so the next read yields the default.
        if (value == null) {
            prefs.remove(keyProvider())
        } else {
            // Encoding errors are only logged; the previously stored value stays in place.
            runCatching {
                prefs.encode(keyProvider(), toBundle(value))
            }.onFailure { it.printStackTrace() }
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return read()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        write(value)
    }


    companion object {
    }
}
