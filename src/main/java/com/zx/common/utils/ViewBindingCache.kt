package com.zx.common.utils

import androidx.annotation.RestrictTo
import androidx.collection.LruCache
import androidx.viewbinding.ViewBinding

object ViewBindingCache {
    /**
     * Holds up to 100 binding classes each, evicting the least recently used, to avoid repeating
     * reflective lookups.
     */
    val inflateCache = LruCache<Class<out ViewBinding>, InflateViewBinding<ViewBinding>>(100)
    val bindCache = LruCache<Class<out ViewBinding>, BindViewBinding<ViewBinding>>(100)

    @Suppress("UNCHECKED_CAST")
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun <T : ViewBinding> getBindViewBinding(viewBindingClass: Class<T>): BindViewBinding<T> {
        // The key is the class the entry was built from, so the unchecked cast back to T matches
        // it.
        return (bindCache.get(viewBindingClass) ?: BindViewBinding(viewBindingClass).also {
            bindCache.put(viewBindingClass, it as BindViewBinding<ViewBinding>)
        }) as BindViewBinding<T>
    }

    @Suppress("UNCHECKED_CAST")
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun <T : ViewBinding> getInflateViewBinding(viewBindingClass: Class<T>): InflateViewBinding<T> {
        return (inflateCache.get(viewBindingClass) ?: inflateBinding(viewBindingClass).also {
            inflateCache.put(viewBindingClass, it as InflateViewBinding<ViewBinding>)
        }) as InflateViewBinding<T>
    }
}
