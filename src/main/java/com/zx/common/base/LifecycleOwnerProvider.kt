/*
 * Exposes a LifecycleOwner as LiveData that callers can observe.
 */
package com.zx.common.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

interface LifecycleOwnerProvider {
    val lifecycleOwnerLiveData: LiveData<LifecycleOwner>
}
