package com.zx.common.interfaces

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BindLifecycleObserver : DefaultLifecycleObserver {
    lateinit var disposable: Disposable
    override fun onDestroy(owner: LifecycleOwner) {
        // Throws if disposable was never assigned before the owner is destroyed.
        disposable.dispose()
    }
}
