package com.zx.common.util

import com.zx.common.base.LifecycleOwnerProvider
import com.zx.common.base.LifecycleTagStoreProvider

inline fun <T> T.withKeyLife(key: Any, callback: KeyLife.() -> Unit) where T : LifecycleOwnerProvider, T : LifecycleTagStoreProvider {
    KeyLife.getOrCreate(key, this).let {
        // Runs release() on every call, including a freshly created instance.
        it.release()
        callback(it)
    }
}
