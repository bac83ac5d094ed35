package com.fenvevan.news.module.me

import android.view.View
import com.valvozo.business.Business
import com.zx.common.aspect.annotations.Debounce

object KlhgPageClickListener : View.OnClickListener {
    /**
     * Debounced, so a quick double tap does not navigate to this page twice.
     */
    @Debounce(1000)
    override fun onClick(v: View) {
        openKlhgPage(v)
    }

    private fun openKlhgPage(v: View) {
        Business.go("/qzz/fragment/klhg")
    }

}
