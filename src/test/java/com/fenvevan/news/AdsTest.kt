package com.fenvevan.news

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvevan.news.ad.cm.CmGameAdActivity
import com.fenvevan.news.ad.dk.DkShortVideoAdActivity
import com.fenvevan.news.ad.evvitra.EvviTraNewsAdActivity
import com.fenvevan.news.ad.tuia.TuiaInterstitialActivity
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.module.MainActivity
import com.fenvevan.news.module.me.MeFragment
import com.fenvevan.news.module.me.rewardvideo.RewardVideoWallFragment
import com.fenvevan.news.module.task.TaskAdWebviewFragment
import com.fenvevan.news.module.task.TaskIncomeFragment
import com.fenvevan.news.module.timer.RewardTimer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonPrimitive
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lechuan.midunovel.view.FoxActivity
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.comm.util.AdError
import com.valvozo.business.Business
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentMeBinding
import com.zx.mj.wztt.databinding.QzzFragmentTaskIncomeRecordBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.os.Looper
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

/** Ad dispatch ("type@scene" on qzz_invoke_js_third_ad) to the ad stand-ins, the reward claim, the ad activities. */
@RunWith(RobolectricTestRunner::class)
class AdsTest : AppHarness() {

    /** ARouter keeps the Application of its one init (an earlier test's); the routes start activities from it. */
    private fun started(what: String) = waitFor(what) { shadowOf(app).nextStartedActivity }

    @Test
    fun wallTapShowsTheCsjVideoAndItsRewardIsClaimedOnce() {
        val main = startMain()
        login("13800000011")
        Business.go("/qzz/fragment/rewardvideo/wall")
        // The wall's view made anew (as back from the back stack) shows and handles the slots the same.
        val wall = waitFor("wall") { fragments(main).firstOrNull { it is RewardVideoWallFragment && it.view != null } }
        recreateView(wall)
        // The first slot shows the server's gold for it (t_jlsp_csj@wall_1 in backend/tasks.json).
        val slot = waitFor("wall slots") {
            main.findViewById<View>(R.id.qzz_me_reward_video_wall_ad1)?.takeIf { it.findViewById<TextView>(R.id.qzz_me_reward_video_wall_reward).text.toString() == "200" }
        }
        slot.performClick()
        waitFor("reward claimed") { server.golds("13800000011").takeIf { it == 200 } }
        slot.performClick() // the same slot again: claimed on the reloaded wall, or refused by the server
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(500) }
        assertEquals(200, server.golds("13800000011"))
        // Back from the wall, the Me tab's gold entry shows the new balance.
        main.onBackPressed()
        val bar = main.findViewById<BottomNavigationView>(R.id.navigationView)
        bar.selectedItemId = bar.menu.getItem(bar.menu.size() - 1).itemId
        QzzFragmentMeBinding.bind(waitFor("Me tab") { fragments(main).firstOrNull { it is MeFragment }?.view }).moneyLayout.performClick()
        val income = QzzFragmentTaskIncomeRecordBinding.bind(waitFor("gold page") { fragments(main).firstOrNull { it is TaskIncomeFragment }?.view })
        waitFor("new balance") { income.qzzTaskGolds.takeIf { it.text == "200" } }
    }

    @Test
    fun gdtNoFillFallsBackToCsj() {
        startMain()
        login("13800000012")
        RewardVideoAD.nextError = AdError(6000, "no fill 102006")
        LiveEventBus.get("qzz_invoke_js_third_ad", String::class.java).post("t_jlsp_ylh@fallback")
        waitFor("reward through CSJ") { server.golds("13800000012").takeIf { it == 200 } }
    }

    @Test
    fun eachOtherAdTypeReachesItsHandler() {
        val main = startMain()
        login("13800000013")
        val post = { ad: String -> LiveEventBus.get("qzz_invoke_js_third_ad", String::class.java).post(ad) }
        post("t_zjd@egg") // Tuia egg: the prize shows -> reward
        waitFor("egg reward") { server.golds("13800000013").takeIf { it == 100 } }
        // The server's message (the CSJ video's own toasts would replace it in the app's one Toast; this ad has none).
        waitFor("the server's message") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "恭喜获得100金豆" } }
        post("t_zjd@wall_4") // the same egg ad on another slot is rewarded for that slot
        waitFor("second egg reward") { server.golds("13800000013").takeIf { it == 200 } }
        post("t_dfw@home")
        assertTrue(started("Tuia page").getStringExtra(FoxActivity.URL)!!.contains("slot=300001"))
        post("t_jlsp_oneway@home")
        waitFor("OneWay ad") { com.fenvevan.news.ad.oneway.rewardedAd }
        for ((ad, activity) in listOf("t_shortvideo_dk" to DkShortVideoAdActivity::class, "t_game" to CmGameAdActivity::class,
            "t_news_evvitra" to EvviTraNewsAdActivity::class)) {
            post("$ad@home")
            val intent = started(ad)
            assertEquals(activity.java.name, intent.component!!.className)
            assertEquals("$ad|home", intent.getStringExtra("type") + "|" + intent.getStringExtra("scene"))
        }
        post("t_adurl1@home")
        val page = waitFor("interactive ad page") { fragments(main).firstOrNull { it is TaskAdWebviewFragment } }
        assertEquals(server.baseUrl() + "h5/ad?slot=1", waitFor("ad url") { loadedUrl(page) })
    }

    @Test
    fun adActivitiesOpen() {
        startMain()
        login("13800000014")
        for (path in listOf("/ad/dk/shortvideo", "/ad/cm/game", "/ad/evvitra/news", "/ui/module/ad/tuia/interstitial")) {
            Business.go(path)
            val intent = started(path)
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
            assertTrue(path, activity.findViewById<ViewGroup>(android.R.id.content).childCount > 0) // its layout is set
            if (activity is TuiaInterstitialActivity) {
                // Two seconds later the received activity page opens.
                assertTrue(started("Tuia page").getStringExtra(FoxActivity.URL)!!.contains("slot=352901"))
            }
        }
    }

    @Test
    fun rewardTimerRoundClaimsGold() {
        val timer = server.settings().getAsJsonObject("rewardTimer")
        val saved = timer.deepCopy()
        // A short round: 6 ticks of 20 ms (the server's settings; the app reads them at its start).
        timer.add("max", JsonPrimitive(6))
        timer.add("interval", JsonPrimitive(20))
        ApiInterface.appSettings = null
        try {
            startMain()
            login("13800000015")
            val round = RewardTimer(1, "t_shorevideo_home")
            // On a screen of its own: a timer shares the ticker of its activity (MainActivity has the video timer's).
            round.attach(Robolectric.buildActivity(Activity::class.java).setup().get())
            round.show()
            round.addStep() // a full step reaches the end of the round
            waitFor("round reward") { server.golds("13800000015").takeIf { it == 100 } }
        } finally {
            server.settings().add("rewardTimer", saved)
            ApiInterface.appSettings = null
        }
    }

    @Test
    fun splashAdShowsThenTheMainScreen() {
        val advert = server.settings().getAsJsonObject("advert")
        val saved = advert.deepCopy()
        try {
            // The server's weights pick the network: all YLH, then none (CSJ).
            for (ylhWeight in listOf(100, 0)) {
                advert.add("open", JsonPrimitive(true))
                advert.add("ylhWeight", JsonPrimitive(ylhWeight))
                ApiInterface.appSettings = null // a first start: the splash waits for these settings
                val splash = launch()
                waitFor("splash ad $ylhWeight") {
                    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.agree_button)?.performClick()
                    splash.findViewById<ViewGroup>(R.id.ll_ad)?.takeIf { it.childCount > 0 }
                }
                assertNull(shadowOf(app).peekNextStartedActivity()) // the main screen waits for the ad
                waitFor("main screen") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
            }
        } finally {
            server.settings().add("advert", saved)
            ApiInterface.appSettings = null
        }
    }

    /** WeChat's mini-program launcher (the SDK queries it): records each query's arguments. */
    class MiniProgramLauncher : ContentProvider() {
        companion object {
            val launched = CopyOnWriteArrayList<String>()
        }

        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, args: Array<String>?, o: String?): Cursor? {
            if (uri.lastPathSegment == "launchWXMiniprogram") launched += args.orEmpty().toList()
            return null
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, args: Array<String>?) = 0
    }

    @Test
    fun wxReadOpensTheServersMiniProgram() {
        startMain()
        login("13800000016")
        installWeChat()
        Robolectric.setupContentProvider(MiniProgramLauncher::class.java, "com.tencent.mm.sdk.comm.provider")
        val launched = MiniProgramLauncher.launched.apply { clear() }
        LiveEventBus.get("qzz_invoke_js_third_ad", String::class.java).post("t_wx_read@home")
        val args = waitFor("mini program") { launched.takeIf { it.isNotEmpty() } }
        assertTrue(args.toString(), "gh_000000000000" in args && args.any { it.startsWith("pages/read/read?ch=official&uid=") })
    }
}
