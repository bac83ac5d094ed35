package com.fenvevan.news.module.me

import android.view.View
import com.valvozo.business.Business
import com.zx.common.aspect.annotations.Debounce

object SubincomeClickListener : View.OnClickListener {

    @Debounce(1000)
    override fun onClick(v: View) {
        openSubincome(v)
    }

    private fun openSubincome(v: View) {
        // Same route as FansIncomeClickListener; only the originType value "own" tells the two
        // apart.
        Business.go("/qzz/fragment/task/subincome") {
            putString("originType", "own")
        }
    }

}
