package com.zx.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zx.common.base.ILifecycleCallbackAction

/**
 * 可挂起的Action
 *
 */
class SuspendLifecycleCallbackAction internal constructor(
    private val callbackId: String,
    private val event: Lifecycle.Event,
    val action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit,
    private val callbackHelper:LifecycleCallbackHelper
) : ILifecycleCallbackAction {

    /**
     * Starts enabled and not yet run; both flags are mutable so the owner can update them.
     */
    override var isEnabled: Boolean = true
    override var isExecuted = false


}
