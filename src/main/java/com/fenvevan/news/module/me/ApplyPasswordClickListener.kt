package com.fenvevan.news.module.me

import android.view.View
import com.valvozo.business.Business
import com.fenvevan.news.common.ApiInterface
import com.zx.common.aspect.annotations.Debounce

class ApplyPasswordClickListener :View.OnClickListener{

    @Debounce(1000L)
    override fun onClick(it: View?) {
        // Navigation happens only when checkIsLogin() returns true; otherwise this tap does
        // nothing here.
        if (ApiInterface.checkIsLogin()) {
            Business.go("/valvozo/module/main/me/activity/apply/password")
        }
    }

    companion object {
        val instance = ApplyPasswordClickListener()
    }
}
