package com.zx.common.utils

import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zx.common.base.LifecycleCallback

private val callbackMap: ArrayMap<LifecycleOwner, LifecycleCallback> = newArrayMap()

fun LifecycleOwner.lifecycleCallback(): LifecycleCallback {
    // An owner that is itself a LifecycleCallback is returned as is and never stored.
    val callback = if (this is LifecycleCallback) {
        this
    } else {
        // At most one impl per owner; repeat calls reuse the stored one.
        synchronized(callbackMap) {
        callbackMap[this] ?: LifecycleCallbackImpl().also { callback ->
            callbackMap.put(this@lifecycleCallback, callback)
            // Called off the main thread, the callback is returned before it is attached.
            runOnMain {
                callback.attach(this@lifecycleCallback)
                this@lifecycleCallback.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        // Dropped on destroy so the map does not hold finished owners.
                        synchronized(callbackMap) { callbackMap.remove(this@lifecycleCallback) }
                    }

                })
            }
        }
        }
    }
    return callback
}
