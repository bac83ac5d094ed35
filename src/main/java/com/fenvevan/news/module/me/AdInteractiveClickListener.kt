/*
 * A shared click listener that posts the first ad slot's string on the "qzz_invoke_js_third_ad"
 * event bus channel, debounced to 1000 ms.
 */
package com.fenvevan.news.module.me

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zx.common.aspect.annotations.Debounce

object AdInteractiveClickListener: View.OnClickListener {
    @Debounce(1000)//需要防抖的方法添加注解
    override fun onClick(v: View?) {
        LiveEventBus.get("qzz_invoke_js_third_ad", String::class.java).post("t_adurl1@ad_me_url1")
    }
}
