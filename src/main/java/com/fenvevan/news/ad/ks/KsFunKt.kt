package com.fenvevan.news.ad.ks

fun trackKsEvent(type: String, scene: String?, event: String) {
}

/**
 * Public entry point. The preparation step stays internal to the module.
 */
fun loadKsAd() {
    prepareKsAd()
}

internal fun prepareKsAd() {

}
