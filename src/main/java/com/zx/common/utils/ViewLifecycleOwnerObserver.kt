/*
 * On the owner's ON_CREATE event, queries isInitialized on the lazy held by observer and then
 * throws NullPointerException. observer must be assigned first.
 */
package com.zx.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ViewLifecycleOwnerObserver : DefaultLifecycleObserver {
    lateinit var observer: ViewLifecycleObserver
    override fun onCreate(owner: LifecycleOwner) {
        observer.lazy.isInitialized()
        throw NullPointerException()
    }
}
