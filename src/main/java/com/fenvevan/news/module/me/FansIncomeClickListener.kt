package com.fenvevan.news.module.me

import android.view.View
import com.valvozo.business.Business
import com.zx.common.aspect.annotations.Debounce

object FansIncomeClickListener : View.OnClickListener {
    @Debounce(1000)
    override fun onClick(v: View) {
        openFansIncome(v)
    }

    private fun openFansIncome(v: View) {
        Business.go("/qzz/fragment/task/subincome") {
            // Shares the subincome route with SubincomeClickListener; originType "fans" is what
            // distinguishes this entry.
            putString("originType", "fans")
        }
    }

}
