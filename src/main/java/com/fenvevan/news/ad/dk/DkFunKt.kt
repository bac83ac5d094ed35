package com.fenvevan.news.ad.dk

import com.valvozo.business.Business
import com.fenvevan.news.ad.adEnabled
import com.fenvevan.news.ad.tipsShown

/**
 * 跳转到广告页面。
 */
fun openDkShortVideoAd(type: String, scene: String?, event: String) {
    // Path and extra keys must match the @Route and @Autowired names in DkShortVideoAdActivity.
    Business.go("/ad/dk/shortvideo") {
        put("type", type)
        put("scene", scene)
        put("event", event)
    }
}

fun resetAd() {
    resetAdState()
}

/**
 * Turns ads back on, lets tips show again and clears the pending flag.
 */
internal fun resetAdState() {
    tipsShown = false
    adEnabled = true
    dkAdPending = false
}

var dkAdPending = false

/**
 * [type]ad的类型。
 * [scene]action的触发场景，可能为null
 * [event]ad触发的事件。
 */
@Suppress("UNUSED_PARAMETER")
internal fun trackDkShow(type: String, scene: String?, event: String) {
}

/**
 * [type]ad的类型。
 * [scene]action的触发场景，可能为null
 * [event]ad触发的事件。
 */
@Suppress("UNUSED_PARAMETER")
internal fun trackDkEvent(type: String, scene: String?, event: String) {
}
