package com.fenvevan.news.ad.ylh

import android.view.Gravity
import android.widget.Toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.fenvevan.news.ad.adEnabled
import com.fenvevan.news.ad.incrementTipsTimes
import com.fenvevan.news.ad.getRewardButton
import com.fenvevan.news.ad.tipsShown
import com.fenvevan.news.ad.csj.openCsjIncentiveAd
import com.fenvevan.news.ad.csj.showStepsToast
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.showToast

// 当前广告的奖励
var rewardAmount: Int = 80
var rewardUnit: String? = "金豆"

// 要展示的激励广告
private var rewardVideoAd: RewardVideoAD? = null


/**
 * 释放广告
 */
fun releaseAd() {
	adEnabled = true
	tipsShown = false
	rewardAmount = 80
	rewardUnit = "金豆"
	rewardVideoAd = null
}

/**
 * 销毁广点通广告
 */
fun destroyYlhAd() {
	ThreadUtil.launchOnMain {
		releaseAd()
	}
}

/**
 * 展示广点通激励广告
 */
fun openYlhIncentiveAd(
	type: String,
	scene: String?,
	event: String
) {
	// Clears the previous ad and resets shared state before a new load, so the callbacks below
	// only see this instance.
	releaseAd()
	rewardVideoAd = RewardVideoAD(
		ActivityStackManager.getTopActivity(),
		getRewardButton(),
		object : RewardVideoADListener {
			override fun onADLoad() {
				ThreadUtil.launchOnMain {
					// The hasShown check stops the same ad from being shown and counted twice.
					if (rewardVideoAd?.hasShown() == false) {
						rewardVideoAd?.showAD()
						incrementTipsTimes()
					}
				}
			}

			override fun onVideoCached() = Unit

			override fun onADShow() {
				showStepsToast()
			}

			override fun onADExpose() = Unit

			// Posts "type@scene" on the bus keyed by event. For example, type "a" with a null
			// scene gives "a@null".
			override fun onReward() =
				LiveEventBus.get(event, String::class.java).post(
					"${type}@${scene}"
				)

			override fun onADClick() = Unit

			override fun onVideoComplete() {
				// releaseAd sets adEnabled to true, so it must run before adEnabled is set to
				// false.
				releaseAd()
				adEnabled = false
				showToast("点击下载可以领取更多奖励~", Toast.LENGTH_LONG, Gravity.BOTTOM)
			}

			override fun onADClose() {
				releaseAd()
				adEnabled = false
			}

			override fun onError(error: AdError?) {
				releaseAd()
				adEnabled = false
				// Only this exact code plus message falls back to openCsjIncentiveAd with the same
				// arguments, and no toast is shown.
				if (error?.errorCode == 6000 &&
					error?.errorMsg?.contains("102006") == true
				) {
					openCsjIncentiveAd(type, scene, event)
					return
				}
				showToast("暂时无法获得激励视频")
			}
		}
	)
	rewardVideoAd?.loadAD()
}
