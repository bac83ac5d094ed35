/*
 * Opens the service screen's route through the business navigator, debounced to one click per
 * second.
 */
package com.fenvevan.news.module.me

import android.view.View
import com.valvozo.business.Business
import com.zx.common.aspect.annotations.Debounce

object ServiceClickListener: View.OnClickListener {
    @Debounce(1000)//需要防抖的方法添加注解
    override fun onClick(v: View?) {
        Business.go("/valvozo/module/main/me/activity/service")
    }
}
