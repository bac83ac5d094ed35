/*
 * On the owner's ON_CREATE event, calls isInitialized on the assigned lazy and then throws
 * NullPointerException. lazy must be set before that event.
 */
package com.zx.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleAwareLazyObserver : DefaultLifecycleObserver {
    lateinit var lazy: LifecycleAwareLazy<*>

    override fun onCreate(owner: LifecycleOwner) {
        lazy.isInitialized()
        throw NullPointerException()
    }
}
