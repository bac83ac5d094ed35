package com.fenvevan.news.module.me

import android.view.View
import com.valvozo.business.Business
import com.zx.common.aspect.annotations.Debounce

object FansPageClickListener : View.OnClickListener {
    @Debounce(1000)
    override fun onClick(v: View) {
        openFansPage(v)
    }

    private fun openFansPage(v: View) {
        // Unlike the income listeners, this navigates directly, not from the top activity, with no
        // arguments.
        Business.go("/valvozo/module/main/me/activity/fans")
    }

}
