package com.fenvevan.news.service.net

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.RetrofitProvider
import com.fenvevan.news.common.retrofit

import retrofit2.Retrofit

@Route(path = "/default/service/retrofit")
class GlobalRetrofitProvider : RetrofitProvider {
    /**
     * Returns retrofit as is; whether that instance is shared is decided there.
     */
    override fun create(): Retrofit {
        return retrofit
    }

    override fun init(context: Context?) {
        super.init(context)
    }
}
