package com.fenvevan.news.ad.oneway

import com.fenvevan.news.R
import com.fenvevan.news.ad.adEnabled
import com.fenvevan.news.ad.tipsShown
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.showToast
import com.zx.common.utils.getString
import mobi.oneway.export.Ad.OWRewardedAd
import mobi.oneway.export.AdListener.OWRewardedAdListener
import mobi.oneway.export.enums.OnewaySdkError

@JvmField
var rewardedAd: OWRewardedAd? = null

fun getRewardedAd(): OWRewardedAd? {
    return rewardedAd
}

/**
 * 展示oneway广告。
 */
@Suppress("UNUSED_PARAMETER")
fun showOneWayAd(type: String, scene: String?, event: String) {
    resetAdFlags()
    // Build the ad once against the top activity, then reuse it until destroyOneWayAd clears it.
    val ad: OWRewardedAd = if (rewardedAd == null) {
        OWRewardedAd(
            ActivityStackManager.getTopActivity(),
            getString(R.string.oneway_placement_id),
            object : OWRewardedAdListener {
                // On load failure, restore the flags first and then disable ads, so the disable is
                // the final state.
                override fun a(error: OnewaySdkError?, message: String?) {
                    showToast("激励视频加载失败")
                    resetOneWayAd()
                    adEnabled = false
                }

            }
        ).also { rewardedAd = it }
    } else {
        rewardedAd!!
    }
    ad.e()
}

fun destroyOneWayAd() {
    // Call d() and clear the cached ad on the main thread, so the next show builds a new ad.
    ThreadUtil.launchOnMain {
        val rewardedAd = getRewardedAd()
        rewardedAd?.d()
        setRewardedAd(null)
        resetOneWayAd()
    }
}

fun resetOneWayAd() {
    resetAdFlags()
}

fun resetAdFlags() {
    tipsShown = false
    adEnabled = true
}

fun setRewardedAd(ad: OWRewardedAd?) {
    rewardedAd = ad
}
