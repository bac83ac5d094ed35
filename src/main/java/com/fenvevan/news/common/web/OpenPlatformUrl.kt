package com.fenvevan.news.common.web

import com.valvozo.business.Business
import com.valvozo.business.deletePlatform
import com.valvozo.business.openPlatformPage
import com.valvozo.business.syncPlatform
import com.valvozo.business.toPlatform
import com.zx.common.base.BaseFragment

suspend fun openPlatformUrl(taobaoUrl: String?, platform: String, helper: BaseFragment) {
    // A null or empty URL only syncs the platform; no ad opens.
    if (taobaoUrl.isNullOrEmpty()) {
        syncPlatform(platform.toPlatform())
    } else if (taobaoUrl.startsWith("http")) {
        Business.openAd(helper)
        deletePlatform(platform.toPlatform(), taobaoUrl)
    } else {
        // Other values open the ad first, then the platform page.
        Business.openAd(helper)
        platform.toPlatform().openPlatformPage(taobaoUrl)
    }
}
