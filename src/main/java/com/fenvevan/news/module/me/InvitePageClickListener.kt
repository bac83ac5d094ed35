package com.fenvevan.news.module.me

import android.view.View
import com.valvozo.business.Business
import com.zx.common.aspect.annotations.Debounce

object InvitePageClickListener : View.OnClickListener {
    /**
     * Debounced, so rapid repeat taps on the view don't open several invite pages.
     */
    @Debounce(1000)
    override fun onClick(v: View) {
        openInvitePage(v)
    }

    private fun openInvitePage(v: View) {
        Business.go("/valvozo/module/main/me/activity/invite")
    }

}
