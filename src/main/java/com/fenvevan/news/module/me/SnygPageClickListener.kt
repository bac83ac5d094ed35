package com.fenvevan.news.module.me

import android.view.View
import com.valvozo.business.Business
import com.zx.common.aspect.annotations.Debounce

object SnygPageClickListener : View.OnClickListener {
    @Debounce(1000)
    override fun onClick(v: View) {
        openSnygPage(v)
    }

    private fun openSnygPage(v: View) {
        // This route gets no arguments, unlike the subincome route, which receives originType.
        Business.go("/qzz/fragment/snyg")
    }

}
