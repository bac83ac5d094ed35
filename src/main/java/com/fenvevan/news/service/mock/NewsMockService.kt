package com.fenvevan.news.service.mock

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.MockerProvider
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

@Route(path = "/news/service/mock")
class NewsMockService : MockerProvider {
    override fun recordEvent(context: Context, event: String) {
        MobclickAgent.onEvent(context, event)
    }

    override fun reportError(context: Context, throwable: Throwable) {
        MobclickAgent.reportError(context, throwable)
    }

    /**
     * The channel is whatever UMConfigure was configured with.
     */
    override val channel: String get() {
        return UMConfigure.sChannel
    }

    override fun init(context: Context) =
        super.init(context)

    /**
     * Mapped to Umeng's resume call so app start and stop mark session boundaries in analytics.
     */
    override fun onAppStart(context: Context) {
        MobclickAgent.onResume(context)
    }

    override fun onAppStop(context: Context) {
        MobclickAgent.onPause(context)
    }
}
