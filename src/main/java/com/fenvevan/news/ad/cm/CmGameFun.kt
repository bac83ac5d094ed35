package com.fenvevan.news.ad.cm

import com.valvozo.business.Business

fun openCmGameAd(type: String, scene: String?, event: String) {
    Business.go("/ad/cm/game") {
        putString("type", type)
        putString("scene", scene)
        putString("event", event)
    }
}

fun noop() {}
