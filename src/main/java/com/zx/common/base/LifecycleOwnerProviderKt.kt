package com.zx.common.base

import androidx.lifecycle.LifecycleOwner

/**
 * This throws NullPointerException while the LiveData holds no owner.
 */
fun LifecycleOwnerProvider.requireLifecycleOwner(): LifecycleOwner = lifecycleOwnerLiveData.value!!
