package com.fenvevan.news.ad.csj

import android.view.Gravity
import android.widget.Toast
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvevan.news.R
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.csjAdManager
import com.fenvevan.news.ad.adEnabled
import com.fenvevan.news.ad.tipsShown
import com.fenvevan.news.ad.incrementTipsTimes
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.postDelayed
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.showToast
import com.zx.common.utils.getString

private const val DEFAULT_REWARD_AMOUNT = 80
private const val DEFAULT_REWARD_NAME = "金豆"

/**
 * File-level state, so only one reward ad is tracked at a time and a new request replaces the
 * previous one.
 */
private var rewardVideoAd: TTRewardVideoAd? = null
private var rewardAmount = DEFAULT_REWARD_AMOUNT
private var rewardName: String? = DEFAULT_REWARD_NAME

fun resetAd() {
    restoreDefaults()
}

fun destroyCsjAd() {
    // Reset runs on the main thread.
    ThreadUtil.launchOnMain {
        resetAd()
    }
}

fun openCsjIncentiveAd(type: String, scene: String?, event: String) {
    // Restores defaults first, so an amount or name from an earlier verified reward never reaches
    // the new slot.
    restoreDefaults()
    val ttan = csjAdManager.createAdNative(ActivityStackManager.getTopActivity())
    val slotBuilder = AdSlot.Builder()
        .setCodeId(getString(R.string.CSJ_REWARDEDVIDEO_ANDROID_AD_ID)) //广告位ID
        .setSupportDeepLink(true)

        .setImageAcceptedSize(1080, 1920)//单位像素
        .setRewardName(rewardName) //奖励的名称
        .setRewardAmount(rewardAmount) //奖励的数量


    //用户id,必传参数
    //附加参数，可选

    slotBuilder.setUserID(ApiInterface.userDetailInfo?.id.orEmpty())
    slotBuilder.setMediaExtra(getString(R.string.app_name)) //竖屏 TTAdConstant.VERTICAL，横屏 TTAdConstant.HORIZONTAL
    slotBuilder.setOrientation(TTAdConstant.VERTICAL)//必传参数，表示期望的视频播放方向：
    val adSlot = slotBuilder.build()
    //请求广告，调用激励视频广告异步请求接口
    ttan.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, message: String?) {
            showToast("激励视频加载失败")
        }

        //视频缓存到本地的回调
        override fun onRewardVideoCached() {

        }

        //激励视频广告加载完毕
        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {

            // The listener is attached here, before the ad is shown below, so no callback is
            // missed.
            rewardVideoAd = ad
            rewardVideoAd?.setRewardAdInteractionListener(object :
                TTRewardVideoAd.RewardAdInteractionListener {

                //广告关闭回调
                override fun onAdClose() {
                    resetAd()
                    adEnabled = false
                }

                //广告播放完毕
                override fun onVideoComplete() {
                    resetAd()
                    // resetAd sets the ad flag to true, so clearing it has to come afterwards to
                    // stop pending tips.
                    adEnabled = false
                    showToast("点击下载可以领取更多奖励~", Toast.LENGTH_LONG, Gravity.BOTTOM)
                }


                //广告播放错误
                override fun onVideoError() {
                    showToast("激励视频播放失败")
                    resetAd()
                    adEnabled = false
                }

                //视频互动完成
                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    amount: Int,
                    name: String?,
                    code: Int,
                    message: String?
                ) {
                    // An unverified reward keeps the defaults and sends no event.
                    if (rewardVerify.not()) {
                        return
                    }
                    rewardAmount = amount
                    rewardName = name
                    // The payload is "type@scene"; a null scene appears as "null".
                    LiveEventBus.get(event, String::class.java).post("$type@$scene")
                }

                override fun onSkippedVideo() {
                    showToast("视频播放未完成")
                    resetAd()
                    adEnabled = false
                }

                override fun onAdVideoBarClick() {

                }

                //广告展示
                override fun onAdShow() {
                    showStepsToast()
                }
            })

            // The ad is shown from the main thread.
            ThreadUtil.launchOnMain {
                incrementTipsTimes()
                rewardVideoAd?.showRewardVideoAd(ActivityStackManager.getTopActivity())
            }
        }
    })
}


/**
 * Also re-enables the ad flag and clears tips-shown. This runs on close, complete, error and skip.
 */
private fun restoreDefaults() {
    rewardVideoAd = null
    rewardAmount = DEFAULT_REWARD_AMOUNT
    rewardName = DEFAULT_REWARD_NAME
    tipsShown = false
    adEnabled = true
}


private fun showRewardTip(text: String) {
    // The flag is rechecked when each tip fires, so a skip, error or completion suppresses the
    // tips still pending.
    if (adEnabled) {
        showToast(text, Toast.LENGTH_LONG, Gravity.BOTTOM)
    }
}

fun showStepsToast() {

    // Tips run only if the tips-shown flag is set. restoreDefaults clears that flag.
    adEnabled = tipsShown
    if (adEnabled) {
        // Tips appear 1 s, 6 s, 11 s and 16 s after the ad is shown, that is 5, 10 and 15 s after
        // the first tip.
        adEnabled.postDelayed(1000) {
            showRewardTip("开始返奖，请勿退出...")
            adEnabled.postDelayed(1000 * 5) {

                showRewardTip("播放超过5秒，恭喜获得第一笔奖励")
                adEnabled.postDelayed(1000 * 5) {
                    showRewardTip("播放超过10秒，恭喜获得第二笔奖励")
                    adEnabled.postDelayed(1000 * 5) {
                        showRewardTip("播放超过15秒，恭喜获得第三笔奖励")

                    }
                }
            }
        }
    }
}
