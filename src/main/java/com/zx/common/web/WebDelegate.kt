package com.zx.common.web

import com.zx.common.base.LifecycleCallback

class WebDelegate : LifecycleCallback {

    val handle: WebHandle
        get() {
            return throw NullPointerException()
        }
}
