package com.fenvevan.news.service.net

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.RetrofitProvider
import com.fenvevan.news.common.getRetrofit

import retrofit2.Retrofit

@Route(path = "/default/service/retrofit")
class GlobalRetrofitProvider : RetrofitProvider {
    /**
     * Returns getRetrofit() as is; whether that instance is shared is decided there.
     */
    override fun create(): Retrofit {
        return getRetrofit()
    }

    override fun init(context: Context?) {
        super.init(context)
    }
}
