package com.zx.common.base

/**
 * Handle of one lifecycle callback: a disabled action is skipped, an executed one is dropped.
 */
interface ILifecycleCallbackAction {
    var isEnabled: Boolean

    var isExecuted: Boolean
}
