package com.zx.common.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.core.content.edit
import com.zx.common.aspect.annotations.IgnoreException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SP<T>(
    private val keyProvider: () -> String,
    private val clazz: Class<out T>,
    private var name: String = "save_canch"
) : ReadWriteProperty<Any?, T?> {

    /**
     * Opened on first use and reused, so creating the delegate never touches the application.
     */
    private val prefsLazy = lazy { openPrefs() }
    /**
     * Passed as the fallback to reads and to the store bundle.
     */
    private var cachedValue: T? = null

    /**
     * Evaluated on every access, so the key may differ between calls.
     */
    val key get() = keyProvider()
    private val prefs get() = prefsLazy.value

    private fun openPrefs(): SharedPreferences {
        return ActivityStackManager.getApplication()
            .getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun readValue(): T? = readPref(key, cachedValue, clazz, prefs)

    @IgnoreException
    @Keep
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return readValue()
    }

    val isKeyMissing: Boolean get() = !prefs.contains(key)

    fun removeKey() {
        prefs.edit { remove(key) }
    }

    fun asStoreSp(): SpBundle<T?> {
        val bundle = newCacheStore(name).bundleOfLazy(keyProvider, { cachedValue })
        // Migrate a value still stored in the legacy preferences file, then drop it there
        if (!isKeyMissing) {
            // A failing read or write is swallowed; the legacy key is removed only after a successful write.
            runCatching { bundle.write(readValue()) }
                .onSuccess { removeKey() }
        }
        return bundle
    }

    @IgnoreException
    @Keep
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        writePref(key, value, prefs)
    }
}
