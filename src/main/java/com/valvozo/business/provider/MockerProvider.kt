package com.valvozo.business.provider

import android.content.Context
import com.zx.common.router.RouterService

interface MockerProvider : RouterService {
    fun recordEvent(context: Context, event: String)

    fun reportError(context: Context, throwable: Throwable)

    val channel: String

    fun onAppStart(context: Context)

    fun onAppStop(context: Context)

    /**
     * Unlike the other providers, init here takes a non-null Context.
     */
    override fun init(context: Context) = Unit
}
