package com.fenvevan.news.module.login.active

import android.view.View
import com.valvozo.business.Business
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.Mock

class OpenHelpPageListener(private val fragment: ActiveFragment) : View.OnClickListener {
    @Debounce(1000L)
    override fun onClick(it: View) {
        openHelpPage()
    };

    private fun openHelpPage() {
        // Hides the keyboard before navigating to the service page, then records the click.
        fragment.hideSoftInput()
        Business.go("/valvozo/module/main/me/activity/service")
        Mock.mock("click_help_in_active")
    }
}
