package com.fenvevan.news.module.me

import android.view.View
import com.valvozo.business.Business
import com.fenvevan.news.Global
import com.fenvevan.news.common.ApiInterface
import com.zx.common.aspect.annotations.Debounce

class PersonalInfoClickListener :View.OnClickListener{

    @Debounce(1000L)
    override fun onClick(it: View?) {

        // Logged-out users open the test screen only when Global.manualServer is set; everyone
        // else opens personal info.
        if (!ApiInterface.isLoggedIn()&&Global.manualServer){
            Business.go("/valvozo/module/main/me/activity/test")
        }else{
            Business.go("/user/personalInfo")
        }
    }

    companion object {
        val instance = PersonalInfoClickListener()
    }
}
