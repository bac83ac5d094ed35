/*
 * Clears its store when the owner is destroyed; the lateinit store must be set first.
 */
package com.zx.common.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecyclePairStoreObserver : DefaultLifecycleObserver {
    lateinit var store: MapStore
    override fun onDestroy(owner: LifecycleOwner) {
        store.clear()
    }
}
