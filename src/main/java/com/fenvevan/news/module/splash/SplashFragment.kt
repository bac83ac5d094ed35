package com.fenvevan.news.module.splash

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.fenvevan.news.ad.getRewardDesc
import com.fenvevan.news.log
import com.zx.common.utils.Mock
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentSplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import mobi.oneway.export.AdListener.OWSplashAdListener
import mobi.oneway.export.Ad.OWSplashAd
import mobi.oneway.export.enums.OnewaySdkError

class SplashFragment : Fragment(R.layout.qzz_fragment_splash) {

    private val viewModel: SplashVm by viewModels()

    /**
     * requireView() throws if this is first read before the view exists or after it is destroyed.
     */
    private val binding by lazy { QzzFragmentSplashBinding.bind(requireView()) }

    fun isPageVisible(): Boolean = isResumed && isVisible

    private fun isAdEnabled(): Boolean = viewModel.isAdEnabled()

    private fun showSplashAd() {
        binding.showYlhSplashAd()
    }

    private fun navigateToMain() {
        viewModel.navigateToMain()
    }

    private fun removeLogo() {
        binding.ivLogo.visibility = View.GONE
        binding.ivAdLogo.visibility = View.VISIBLE
    }

    /**
     * When ads are off, navigation and the init tasks start together with no splash wait.
     */
    private fun permission(): () -> Unit = {
        if (isAdEnabled()) {
            showSplashAd()
        } else {
            navigateToMain()
            viewModel.startInitTasks()
        }
    }

    /**
     * Waits the given time, then until the page is visible, and navigates to the main page.
     */
    private fun QzzFragmentSplashBinding.jumpMainWhenVisible(delayMillis: Long = 0L) {
        // Polls every 200 ms until the page is resumed and visible, so navigation waits while
        // another screen, such as an ad landing page, covers this one. The loop is tied to
        // lifecycleScope and stops when the fragment is destroyed.
        lifecycleScope.launch {
            delay(delayMillis)
            while (!isPageVisible()) {
                delay(200L)
            }
            navigateToMain()
        }
    }

    private fun QzzFragmentSplashBinding.renderCsjSplashAd(ad: TTSplashAd) {
        lifecycleScope.launch {
            // stays true only when the ad gives no callback before the timeout
            var jump = true
            runCatching {
                jump = withTimeout(6000L) {
                    // Resumes at most once: the isReturned flag stops later callbacks from
                    // resuming again, which would throw IllegalStateException. Any callback
                    // resumes with false, meaning the listener now owns navigation.
                    suspendCancellableCoroutine<Boolean> { cont ->
                        ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                            private var isReturned = false

                            override fun onAdClicked(p0: View?, type: Int) {
                                Mock.mock("click_csj_splash")
                                if (!isReturned) {
                                    cont.resume(false)
                                }
                                isReturned = true
                                // 关闭广告页显示资讯页
                                jumpMainWhenVisible()
                            }

                            override fun onAdShow(p0: View?, p1: Int) {
                                Mock.mock("show_csj_splash")
                                if (!isReturned) {
                                    cont.resume(false)
                                }
                                isReturned = true
                            }

                            override fun onAdSkip() {
                                if (!isReturned) {
                                    cont.resume(false)
                                }
                                isReturned = true
                                // 关闭广告页跳转主界页面
                                navigateToMain()
                            }

                            override fun onAdTimeOver() {
                                if (!isReturned) {
                                    cont.resume(false)
                                }
                                isReturned = true
                                // 关闭广告页显示资讯页
                                jumpMainWhenVisible()
                            }
                        })
                        // Clears the container first so it holds only this ad's view.
                        llAd.removeAllViews()
                        llAd.addView(ad.splashView)
                    }
                }
            }
            if (jump) {
                jumpMainWhenVisible()
            }
            // Runs whether the wait ended by callback, timeout or error, so the ad logo replaces
            // the app logo in every case.
            removeLogo()
        }
    }

    private fun QzzFragmentSplashBinding.showYlhSplashAd() {
        lifecycleScope.launch {
            // stays true only when the ad gives no callback before the timeout
            var jump = true
            runCatching {
                // If no callback arrives within 6000 ms, withTimeout throws, runCatching swallows
                // it and jump stays true, so the fallback jump below runs.
                jump = withTimeout(6000L) {
                    suspendCancellableCoroutine<Boolean> { cont ->
                        var isReturned = false
                        SplashAD(requireActivity(),
                            splashAd,
                            getRewardDesc(),
                            object : SplashADListener {
                                override fun onADClicked() {
                                    Mock.mock("click_ylh_splash")
                                }

                                override fun onADDismissed() {
                                    if (!isReturned) {
                                        cont.resume(false)
                                    }
                                    isReturned = true
                                    // 关闭广告页显示资讯页
                                    jumpMainWhenVisible()
                                }

                                override fun onADLoaded(l: Long) {
                                    if (!isReturned) {
                                        cont.resume(false)
                                    }
                                    isReturned = true
                                    Mock.mock("show_ylh_splash")
                                    splashAd?.visibility = View.VISIBLE
                                }

                                override fun onADPresent() {
                                    if (!isReturned) {
                                        cont.resume(false)
                                    }
                                    isReturned = true
                                    splashAd?.visibility = View.VISIBLE
                                }

                                override fun onADTick(l: Long) {
                                    // Shows the remaining whole seconds plus one, so the label
                                    // never reads 0 while time is left. For example, 4500 ms gives
                                    // 4 + 1 = 5, and 999 ms gives 1.
                                    adSkip?.text = formatCountdown((l / 1000).toInt() + 1)
                                }

                                override fun onNoAD(adError: AdError?) {
                                    if (!isReturned) {
                                        cont.resume(false)
                                    }
                                    isReturned = true
                                    // 关闭广告页跳转主界页面
                                    navigateToMain()
                                }

                                override fun onADExposure() {}
                            },
                            0).fetchAndShowIn(llAd)
                    }
                }
            }
            if (jump) {
                jumpMainWhenVisible()
            }
            removeLogo()
        }
    }

    private fun QzzFragmentSplashBinding.showOneWaySplashAd() {
        lifecycleScope.launch {
            val splashAd = OWSplashAd(getString(R.string.onewaySplashPlacementId))
            splashAd.b(requireActivity(),
                llAd,
                object : OWSplashAdListener {
                    // This is the only callback handled here, so only an error leads to
                    // navigation.
                    override fun b(errorCode: OnewaySdkError?, message: String?) {
                        log("onAdError $errorCode $message")
                        // 关闭广告页显示资讯页
                        jumpMainWhenVisible()
                    }
                },
                6000L)
            removeLogo()
        }
    }

    // 倒计时展示文字
    private fun formatCountdown(second: Int) = getString(R.string.ad_skip, second)

}
