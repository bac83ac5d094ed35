/*
 * Hosts the app's main screen. On creation it attaches the reward timer, refreshes the user detail
 * info (again on each "event_login" event), closes the splash activity and loads the root fragment
 * inside launchWithSecondaryThread. On a fresh start (no saved state) it clears the saved-state
 * store, keeps the user bean bound to the session id or resets the business user, fetches details
 * when a session exists without them, and loads the main fragment. Every load then routes the
 * launch intent through onNewIntent. Leaving the last page takes a second back press within 2
 * seconds, and the activity finishes once the back stack stays empty.
 */
package com.fenvevan.news.module

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessMainActivity
import com.valvozo.business.util.disableActivityImmersion
import com.fenvevan.news.R
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.UserDetailInfoRepository
import com.fenvevan.news.module.splash.SplashActivity
import com.fenvevan.news.module.timer.VideoRewardTimer
import com.zx.common.base.BaseFragment
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.launchWithSecondaryThread
import com.zx.common.utils.createSaveStateStore
import java.net.URLDecoder
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

@Route(name = "app主页，不在外部直接调用", path = "/ui/module/main")
class MainActivity : BusinessMainActivity() {
    /**
     * Starts at -1, so the first press always falls into the toast branch unless more than one
     * fragment is stacked.
     */
    private var lastExitTime: Long = -1

    override fun handleBackPressed() {
        val backStackEntryCount = supportFragmentManager.backStackEntryCount

        // Example with one stack entry: a press at t stores t; a press at t+1500 gives 1500 < 2000
        // and goes to super, while one at t+2500 shows the toast again.
        if (backStackEntryCount > 1 || System.currentTimeMillis() - lastExitTime < 2000) {
            super.handleBackPressed()
        } else {
            lastExitTime = System.currentTimeMillis()
            
            val appName = packageManager.getApplicationLabel(applicationInfo)
            toast("再按一次退出 $appName")

            // 捕获 clearMemory() 可能抛出的异常
            runCatching {
                Glide.get(this).clearMemory()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableActivityImmersion()
        VideoRewardTimer.INSTANCE.attach(this)

        ApiInterface.userDetailInfo?.refresh()

        val sengbing = getString(R.string.md_app_id)
        val sengbingok = getString(R.string.md_app_key)

        LiveEventBus.get("event_login", String::class.java).observe(this) {
            ApiInterface.userDetailInfo?.refresh()
        }

        ActivityStackManager.finishActivity(SplashActivity::class.java)
        loadMain(savedInstanceState)
        supportFragmentManager.addOnBackStackChangedListener {
            checkFinishOnEmptyStack()
        }
    }

    private fun checkFinishOnEmptyStack() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            launchWithSecondaryThread {
                // The stack is checked again after 200 ms so a brief empty moment, such as during
                // a fragment swap, does not finish the activity.
                delay(200)
                if (supportFragmentManager.backStackEntryCount == 0) {
                    finish()
                }
            }
        }
    }

    private fun loadMain(savedInstanceState: Bundle?) {
        launchWithSecondaryThread {
            if (savedInstanceState == null) {
                createSaveStateStore().clear()
                
                // sync user info globally
                UserDetailInfoRepository.userDetailInfoLiveData.observeForever { detailInfoBean ->
                    if (detailInfoBean != null) {
                        // Each emitted non-null bean is tied to the current session id; a null
                        // emission resets the business user instead.
                        detailInfoBean.bindSession(ApiInterface.sessionId)
                    } else {
                        Business.resetUser()
                    }
                }
                if (ApiInterface.userDetailInfo == null && ApiInterface.sessionId.isNotEmpty()) {
                    // The fetch runs beside fragment loading and is not awaited, so the main
                    // fragment may appear before user details arrive.
                    async {
                        UserDetailInfoRepository.fetchDetailUserInfoIfStale()
                    }.start()
                }

                val mainFragment: BaseFragment = Business.getFragment("/valvozo/module/fragment/main")
                loadRootFragment(android.R.id.content, mainFragment)
            }
            // Runs for both fresh and restored starts so the launching intent's link is routed.
            onNewIntent(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        var url = intent.getStringExtra("url")
        if (!url.isNullOrEmpty()) {
            Business.go(this, URLDecoder.decode(url))
            return
        }
        val data = intent.data ?: return
        if (data.host == "scpay") {
            return
        }
        // A missing parameter or bad encoding makes decode throw, leaving url null and falling
        // through to the whole-URI branch.
        url = runCatching { URLDecoder.decode(data.getQueryParameter("url")) }.getOrNull()
        if (url.isNullOrEmpty()) {
            // If decoding the full URI throws, the raw string is passed unchanged.
            Business.go(this, runCatching { URLDecoder.decode(data.toString()) }.getOrDefault(data.toString()))
        } else {
            Business.go(this, url)
        }
    }
}
