@file:JvmName("SPKt")

package com.zx.common.utils

import android.content.SharedPreferences
import androidx.annotation.Keep
import com.zx.common.aspect.annotations.PushError

/**
 * Long, String, Int, Boolean and Float defaults use the typed getters. Any other default is read
 * as a JSON string and parsed into clazz, falling back to defaultValue when the key is missing or
 * parsing gives null.
 */
fun <T> readPref(key: String, defaultValue: T, clazz: Class<out T>, prefs: SharedPreferences): T {
    val value = when (defaultValue) {
        is Long -> prefs.getLong(key, defaultValue) as T
        is String -> prefs.getString(key, defaultValue) as T?
        is Int -> prefs.getInt(key, defaultValue) as T
        is Boolean -> prefs.getBoolean(key, defaultValue) as T
        is Float -> prefs.getFloat(key, defaultValue) as T
        else -> null
    }
    // Also reached when defaultValue is null, since null matches no branch.
    if (value == null) {
        val stored = prefs.all[key]
        if (stored != null && stored !is String) return stored as T
        val json = prefs.getString(key, null).takeIf { "null" != it }//若是在json序列中获取到 "null",视为空
        return if (json == null) defaultValue else Parser.parse(json, clazz) ?: defaultValue
    }
    return value
}

fun <T> setBundleValue(sp: SpBundle<T>, value: T) {
    sp.write(value)
}

fun <T> getBundleValue(sp: SpBundle<T>): T {
    return sp.read()
}

fun <T> CacheStore.putCached(key: String, value: T) {
    setBundleValue(bundleOfCached<T>(key), value)
}

fun <T> CacheStore.getCached(key: String): T? {
    return getBundleValue(bundleOfCached<T>(key))
}

fun <T> CacheStore.getCachedWithDefault(key: String, defaultValue: T): T {
    return getBundleValue(bundleOfCachedWithDefault<T>(key, defaultValue))
}

fun <T : Any?> CacheStore.bundleOfCachedWithDefault(key: String, defaultValue: T): SpBundle<T> {
    return bundleOfLazy(
        key = { key },
        defaultValue = {
            defaultValue
        }
    )
}

fun <T> CacheStore.bundleOfCached(key: String): SpBundle<T?> {
    return bundleOfLazy(
        key = { key },
        defaultValue = {
            null
        }
    )
}

fun <T> CacheStore.bundleOfLazy(
    key: () -> String,
    defaultValue: () -> T
): SpBundle<T> {
    return SpBundle(
        key,
        defaultValue,
        this
    )
}

fun createSaveStateStore(): CacheStore {
    return newCacheStore("saveState")
}

fun createSaveCacheStore(): CacheStore {
    return newCacheStore("save_cache")
}

fun newCacheStore(name: String = "mmkv"): CacheStore {
    return CacheStore(name)
}

/**
 * Null removes the key. Other non-primitive values are stored as strings, which readPref later
 * parses back. commit writes synchronously on the calling thread.
 */
fun writePref(key: String, value: Any?, prefs: SharedPreferences) {
    with(prefs.edit()) {
        when (value) {
            null -> remove(key)
            is Long -> putLong(key, value)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            else -> {
                putString(key, Parser.toStringSafe(value))
            }
        }.commit()
    }
}

@PushError
@Keep
inline fun <reified T : Any> sp(key: String, defaultValue: T): NoNullSp<T> {
    return NoNullSp({ key }, T::class.java, defaultValue)
}

@PushError
@Keep
inline fun <reified T : Any> sp(key: String): SP<T> {
    return SP({ key }, T::class.java)
}

@PushError
@Keep
inline fun <reified T : Any> sp(key: String, defaultValue: () -> T): NoNullSp<T> {
    // The default lambda runs once, here, not on each read.
    return sp<T>(key, defaultValue())
}

@PushError
@Keep
inline fun <reified T : Any> sp(params: Pair<String, T>): NoNullSp<T> {
    return sp<T>(params.first, params.second)
}

@PushError
@Keep
inline fun <reified T : Any> sp(
    crossinline key: () -> String,
    crossinline defaultValue: () -> T
): NoNullSp<T> {
    // Both lambdas run immediately, so the key is fixed when the delegate is created.
    return sp<T>(key(), defaultValue())
}
