package com.fenvevan.news.module.action

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.component.BusinessActionFragment

/**
 * Completes without posting when the URI has no userName query parameter.
 */
@Route(name = "跳转微信小程序", path = "/valvozo/action/openWXMiniProgram")
class GoWXMiniPragActionFragment : BusinessActionFragment<Unit>() {
    override suspend fun execute() {

        val userName = uri?.getQueryParameter("userName") ?: run {
            finish()
            return
        }

        val json = JSONObject().apply {
            put("userName", userName)
            // A missing path is sent as an empty string.
            put("path", uri?.getQueryParameter("path") ?: "")
        }
        json.toString()?.apply {
            // Listeners on this channel get only the JSON text.
            LiveEventBus.get("qzz_wx_mini_program", String::class.java).post(this)
        }
        finish()
    }

}
