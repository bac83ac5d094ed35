package com.zx.common.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Non-null SP property without annotations/compile-time transforms.
 */
class NoNullSp<T : Any>(
    private val keyProvider: () -> String,
    private val clazz: Class<out T>,
    private val defaultValue: T,
    private var name: String = "save_canch"
) : ReadWriteProperty<Any?, T> {

    fun asStoreSp(): SpBundle<T> {
        val bundle = newCacheStore(name).bundleOfLazy(keyProvider, { defaultValue })
        // Migrate a value still stored in the legacy preferences file, then drop it there
        if (!isKeyMissing) {
            // A failing read or write is swallowed; the legacy key is removed only after a successful write.
            runCatching { bundle.write(readValue()) }
                .onSuccess { removeKey() }
        }
        return bundle
    }

    /**
     * Opened on first use and reused afterwards, so creating the delegate never touches the
     * application.
     */
    private val prefsLazy = lazy { openPrefs() }

    /**
     * Evaluated on every access, so each read, write or removal uses the current key.
     */
    val key get() = keyProvider()
    private val prefs get() = prefsLazy.value

    private fun openPrefs(): SharedPreferences {
        return ActivityStackManager.getApplication()
            .getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun readValue(): T = readPref(key, defaultValue, clazz, prefs)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        readValue()

    val isKeyMissing: Boolean get() = !prefs.contains(key)

    fun removeKey() {
        prefs.edit { remove(key) }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writePref(key, value, prefs)
    }
}
