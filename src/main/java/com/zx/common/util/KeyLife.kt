package com.zx.common.util

import androidx.lifecycle.LifecycleOwner
import com.zx.common.base.LifecycleCallback
import com.zx.common.base.LifecycleOwnerProvider
import com.zx.common.base.LifecycleTagStoreProvider
import com.zx.common.base.requireLifecycleOwner
import com.zx.common.utils.LifecycleCallbackImpl

class KeyLife(
    owner: LifecycleOwner
) : LifecycleCallback by LifecycleCallbackImpl() {
    companion object {
        fun <T> getOrCreate(key: Any, fragment: T): KeyLife where T : LifecycleTagStoreProvider, T : LifecycleOwnerProvider {
            // Tag is the key's string plus a suffix; keys with equal strings share one KeyLife.
            val str = "${key}keyLife"
            // A stored instance is reused, so only the first owner passed gets attached.
            return fragment.getLifecycleTag<KeyLife>(str) ?: KeyLife(fragment.requireLifecycleOwner()).also {
                fragment.setLifecycleTag(str, it)
            }
        }
    }

    init {
        attach(owner)
    }

    fun release() {
        detach()
    }
}
