/*
 * Delegates every LifecycleCallback member to a new LifecycleCallbackImpl, and reading handle
 * throws NullPointerException.
 */
package com.zx.common.web

import com.zx.common.base.LifecycleCallback
import com.zx.common.utils.LifecycleCallbackImpl

class WebDelegate : LifecycleCallback by LifecycleCallbackImpl() {

    val handle: WebHandle
        get() {
            return throw NullPointerException()
        }
}
