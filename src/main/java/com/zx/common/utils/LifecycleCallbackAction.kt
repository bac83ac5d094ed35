package com.zx.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zx.common.base.ILifecycleCallbackAction

/**
 * One callback with its id and event; isExecuted starts false, isEnabled starts true.
 */
class LifecycleCallbackAction internal constructor(
    val id: String,
    val state: Lifecycle.Event,
    val action: (LifecycleOwner, ILifecycleCallbackAction) -> Unit,
    private val helper: LifecycleCallbackHelper
) : ILifecycleCallbackAction {

    override var isExecuted = false

    override var isEnabled = true
}
