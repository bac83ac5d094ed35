package com.valvozo.business.view.recycler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * It reacts only to ON_DESTROY of the owner it is added to.
 */
class EpoxyAttachObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
