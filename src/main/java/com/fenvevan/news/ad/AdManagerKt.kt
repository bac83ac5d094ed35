package com.fenvevan.news.ad

import android.view.Gravity
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.Business
import com.fenvevan.news.R
import com.fenvevan.news.ad.cm.noop
import com.fenvevan.news.ad.cm.openCmGameAd
import com.fenvevan.news.ad.csj.destroyCsjAd
import com.fenvevan.news.ad.csj.openCsjIncentiveAd
import com.fenvevan.news.ad.dk.openDkShortVideoAd
import com.fenvevan.news.ad.dk.resetAd
import com.fenvevan.news.ad.dk.trackDkEvent
import com.fenvevan.news.ad.dk.trackDkShow
import com.fenvevan.news.ad.ks.loadKsAd
import com.fenvevan.news.ad.ks.trackKsEvent
import com.fenvevan.news.ad.oneway.destroyOneWayAd
import com.fenvevan.news.ad.oneway.showOneWayAd
import com.fenvevan.news.ad.read.clearWxReadAd
import com.fenvevan.news.ad.read.openWxReadAd
import com.fenvevan.news.ad.tuia.destroyTuiaAd
import com.fenvevan.news.ad.tuia.openTuiaAd
import com.fenvevan.news.ad.evvitra.openEvviTraNews
import com.fenvevan.news.ad.ylh.destroyYlhAd
import com.fenvevan.news.ad.ylh.openYlhIncentiveAd
import com.fenvevan.news.ad.ym.YmFunKt
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.requestApi
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Mock
import com.zx.common.utils.NoNullSp
import com.zx.common.utils.showToast
import com.zx.common.utils.getString
import com.zx.common.utils.registerLocalBroadcast

var tipsShown = false

var adEnabled: Boolean = true

private val tipsTimesSp = NoNullSp({ "show_rv_tips_times" }, Long::class.java, 0L).asStoreSp()
var showTipsTimes by tipsTimesSp

var ylhEnabled: Boolean = true
var ymEnabled: Boolean = true
private var dkEnabled: Boolean = true

// 0 with a chance of ylhAgent percent, otherwise 1
private val yhlChannelLazy = lazy {
    // Evaluated once per process, so title, button and description always agree. If settings are
    // not loaded at the first call, the channel stays 1 until restart.
    val agent = ApiInterface.appSettings?.advert?.ylhAgent
    if (agent != null) {
        // Example: ylhAgent 30 gives 1 when random*100 exceeds 30, about 70% of the time, and 0
        // otherwise. ylhAgent 0 gives 1 almost always.
        if (Math.random() * 100 > agent) 1 else 0
    } else 1
}
fun initAds() {
    initAllAds()
}

fun applyTaskReward(type: String?, scene: String?) {
    // A null type sends no request.
    if (type != null) {
        requestApi {
            applyGolds(type, scene)
        }.onSuccess { r ->
            if (r.isSuccess()) {
                // Result is recorded under a per-type key on success, and under one shared key on
                // any failure.
                Mock.mock("apply_ad_$type")
            } else {
                Mock.mock("apply_ad_gold_failed")
            }
            // Server message is shown whether or not the claim succeeded.
            if (r.message.isNullOrEmpty().not()) {
                showToast(r.message, gravity = Gravity.BOTTOM)
            }
        }.execute { }
    }
}

fun initAllAds() {
    destroyTuiaAd()
    destroyCsjAd()
    YmFunKt.init()

    destroyYlhAd()
    clearWxReadAd()
    resetAd()
    noop()
    destroyOneWayAd()
    loadKsAd()
}

fun incrementTipsTimes() {
    // Count is persisted and capped at 8. tipsShown is set only when the count actually grows.
    if (showTipsTimes < 8) {
        showTipsTimes++
        tipsShown = true
    }
}

fun getYhlChannel(): Int {
    return yhlChannelLazy.value
}

fun getRewardTitle(): String {
    // Channel 1 uses the generic copy and channel 0 the ylh copy.
    return getString(if (getYhlChannel() == 1) {
        R.string.get_true_news_18
    } else {
        R.string.yhl_ad_tips_title
    })
}

fun getRewardButton(): String {
    return getString(if (getYhlChannel() == 1) {
        R.string.incentive_video_button
    } else {
        R.string.rv_ad_tips_ok
    })
}

fun getRewardDesc(): String {
    return getString(if (getYhlChannel() == 1) {
        R.string.get_true_news_31
    } else {
        R.string.get_true_news_32
    })
}

fun openAdUrl(
    type: String?,
    scene: String?,
    url: String?,
) {
    // With no activity on top, nothing opens. A null url is still passed through.
    if (ActivityStackManager.getTopActivity() != null) {
        Business.go("/qzz/fragment/task/ad/webview") {
            put("url", url)
            put("type", type)
            put("scene", scene)
            put("title", "点击得金豆")
        }
    }
}

fun registerAdBroadcast() {
    LiveEventBus.get("qzz_invoke_js_third_ad", String::class.java)
        .observeForever(Observer { obj ->
            if (obj.isNullOrEmpty()) {
                return@Observer
            }
            // Payload is "type@scene". For "t_dfw@home", adType is "t_dfw" and scene is "home".
            // Without "@", scene is null. Text after a second "@" is dropped.
            val split = obj.split("@")
            val adType = split[0]
            val scene = if (split.size > 1) {
                split[1]
            } else {
                null
            }
            // Unknown types are ignored without feedback.
            when (adType) {
                "t_dfw" -> {
                    openTuiaAd(adType, scene, getString(R.string.dfw_ad_default_title))
                }

                "t_hbnc" -> {
                    openTuiaAd(adType, scene, getString(R.string.hbnc_ad_default_title))
                }

                "t_jlhd" -> {
                    openTuiaAd(adType, scene, getString(R.string.jlhd_ad_default_title))
                }

                "t_zjd" -> {
                    openTuiaAd(adType, scene, getString(R.string.zjd_ad_default_title))
                }

                "t_cj_supsign" -> {
                    openTuiaAd(adType, scene, getString(R.string.supsign_ad_default_title))
                }

                "t_jlsp_ylh" -> {
                    // This event name must match the subscription below, or finished videos earn
                    // no reward.
                    openYlhIncentiveAd(adType, scene, "qzz_incetive_video_task_done")
                }

                "t_jlsp_oneway" -> {
                    showOneWayAd(adType, scene, "qzz_incetive_video_task_done")
                }

                "t_wx_read" -> {
                    openWxReadAd()
                }

                "t_jlsp_csj" -> {
                    openCsjIncentiveAd(adType, scene, "qzz_incetive_video_task_done")
                }

                "t_shortvideo_dk" -> {
                    openDkShortVideoAd(adType, scene, "qzz_incetive_video_task_done")
                }

                "t_game" -> {
                    openCmGameAd(adType, scene, "qzz_incetive_video_task_done")
                }

                "t_novel" -> {
                    YmFunKt.setup()
                }

                "t_jlsp_ks" -> {
                    trackKsEvent(adType, scene, "qzz_incetive_video_task_done")
                }

                "t_jlsp_dk" -> {
                    trackDkShow(adType, scene, "qzz_incetive_video_task_done")
                }

                "t_download_dk" -> {
                    trackDkEvent(adType, scene, "qzz_incetive_video_task_done")
                }

                "t_news_evvitra" -> {
                    openEvviTraNews(adType, scene, "qzz_incetive_video_task_done")
                }

                "t_adurl1" -> {
                    openAdUrl(adType, scene, ApiInterface.appSettings?.advert?.interactiveAdUrl1)
                }

                "t_adurl2" -> {
                    openAdUrl(adType, scene, ApiInterface.appSettings?.advert?.interactiveAdUrl2)
                }
            }
        })

    // Same "type@scene" payload. Because empty payloads return early, adType is never null, so
    // applyTaskReward always sends a request.
    LiveEventBus.get("qzz_incetive_video_task_done", String::class.java)
        .observeForever(Observer { obj ->
            if (obj.isNullOrEmpty()) {
                return@Observer
            }
            val split = obj.split("@")
            val adType = split[0]
            val scene = if (split.size > 1) {
                split[1]
            } else {
                null
            }
            applyTaskReward(adType, scene)
        })

    registerLocalBroadcast("qzz_destroy_js_third_ad") {
        // The destroy broadcast tears down and reloads every ad source.
        initAds()
    }
}
