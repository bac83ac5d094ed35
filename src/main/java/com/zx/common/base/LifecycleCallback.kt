/*
 * Each registration returns an ILifecycleCallbackAction handle, and each action runs with the
 * owner as receiver and an ILifecycleCallbackAction argument.
 */
package com.zx.common.base

import androidx.lifecycle.LifecycleOwner

/**
 * Runs actions on the events of the attached [LifecycleOwner].
 */
interface LifecycleCallback {
    fun attach(owner: LifecycleOwner)

    fun detach()

    fun onPause(action: suspend LifecycleOwner.(ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction

    fun onResume(action: suspend LifecycleOwner.(ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction

    /**
     * The destroy action is a plain function, while the pause and resume actions are suspend
     * functions.
     */
    fun onDestroy(action: LifecycleOwner.(ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction
}
