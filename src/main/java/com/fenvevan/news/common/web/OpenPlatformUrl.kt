package com.fenvevan.news.common.web

import com.valvozo.business.deletePlatform
import com.valvozo.business.syncPlatform
import com.valvozo.business.parsePlatform
import com.valvozo.business.updatePlatformState
import com.zx.common.base.BaseFragment

suspend fun openPlatformUrl(taobaoUrl: String?, platform: String, helper: BaseFragment) {
    // A null or empty URL only syncs the platform; no ad opens.
    if (taobaoUrl.isNullOrEmpty()) {
        platform.parsePlatform().syncPlatform()
    } else if (taobaoUrl.startsWith("http")) {
        openAdEx(helper)
        platform.parsePlatform().deletePlatform(taobaoUrl)
    } else {
        // Other values open the ad first, then the platform page.
        openAdEx(helper)
        platform.parsePlatform().updatePlatformState(taobaoUrl)
    }
}
