package com.fenvevan.news.common.web

import com.valvozo.business.Business
import com.zx.common.base.BaseFragment

suspend fun openAdEx(helper: BaseFragment){
    // Suspending wrapper; the caller supplies the hosting fragment as helper.
    Business.navigateWithFragment(helper, "/ui/module/ad/tuia/interstitial")
}
