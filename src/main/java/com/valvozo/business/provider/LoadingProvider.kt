package com.valvozo.business.provider

import android.content.Context
import com.zx.common.router.RouterService

interface LoadingProvider : RouterService {
    /**
     * show and dismiss take the same target argument, which may be null.
     */
    fun show(target: Any?, maxTime: Long, cancelable: Boolean, force: Boolean)

    fun dismiss(target: Any?)

    override fun init(context: Context?) = Unit
}
