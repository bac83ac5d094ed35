package com.valvozo.business.provider

import android.content.Context
import com.zx.common.router.RouterService
import retrofit2.Retrofit

interface RetrofitProvider : RouterService {
    /**
     * Whether each call returns a new or shared Retrofit depends on the implementation.
     */
    fun create(): Retrofit

    override fun init(context: Context?) = Unit
}
