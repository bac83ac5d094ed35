package com.fenvevan.news

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.collection.LruCache
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.TaskIncomeInfoRepository
import com.fenvevan.news.common.UserDetailInfoRepository
import com.fenvevan.news.module.MainActivity
import com.fenvevan.news.module.splash.SplashActivity
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.valvozo.business.Business
import com.valvozo.business.user.User
import com.zx.common.aspect.DebounceAspect
import com.zx.common.utils.ActivityStackManager
import com.zx.mj.wztt.R
import org.aspectj.lang.Aspects
import org.junit.AfterClass
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.URI
import java.time.Duration

/**
 * What the service tests share: the backend stand-in, a looper-driven wait, and the app started as Android starts it.
 */
abstract class AppHarness {

    companion object {
        lateinit var server: BackendServer
        private val leftPending = mutableMapOf<LiveData<*>, Any?>()

        /** On the port an earlier class set, if any: the app reads news.baseUrl once per sandbox. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.start(System.getProperty("news.baseUrl")?.let { URI(it).port } ?: 0)
            System.setProperty("news.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }

    val app = RuntimeEnvironment.getApplication()

    /** Robolectric gives each test a new Application but keeps the statics: let the activity stack track this one. */
    @Before
    fun trackThisApplication() {
        ActivityStackManager.exitApp() // an earlier test's activities are not this app's top activity
        // The app's toast loop is a static coroutine on the main looper, which Robolectric resets between tests: an
        // earlier test's loop (parked for good, or showing on its own Application) keeps its channel; this test's
        // toasts go through a new channel and loop.
        val toasts = Class.forName("com.zx.common.utils.ToastUtil")
        val channel = toasts.getDeclaredField("channel\$delegate").apply { isAccessible = true }.get(null)
        channel.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(channel, Channel<Any>(Channel.UNLIMITED))
        toasts.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        staticLiveData().forEach { if (pending.get(it) !== notSet && pending.get(it) === leftPending[it]) pending.set(it, notSet) }
        ApiInterface.sessionId = "" // and its login is not this one's
        ApiInterface.userDetailInfo = null
        ApiInterface.taskIncomeInfo = null // the Me tab keeps an earlier user's gold and cash summary for 60 s
        Business.resetUser()
        SplashActivity.isAgreed = false // a new install's privacy answer (the setting keeps the first test's preferences)
        // as in a new process, no tap is yet known to the debounced handlers (an earlier test's may be under a second ago)
        (DebounceAspect::class.java.getDeclaredField("cache\$delegate").apply { isAccessible = true }.get(Aspects.aspectOf(DebounceAspect::class.java)) as Lazy<LruCache<*, *>>).value.evictAll()
        // ARouter keeps the first test's Application: activities it starts for this test would go unseen
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        if (ActivityStackManager.getApplication() === app) return
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        ActivityStackManager.init(app)
    }

    /**
     * A value the app's static LiveData posted as an earlier test ended went with that test's looper: LiveData waits
     * for it and drops every later post (the Me tab would never see a logout, the login page would see the last
     * user). What is pending as a test ends is noted; still pending as the next starts, it is dropped.
     */
    private val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
    private val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)

    private fun staticLiveData() = listOf(UserDetailInfoRepository.userDetailInfoLiveData, User.userStateLive, User.currentLive,
        TaskIncomeInfoRepository.taskIncomeInfoLiveData, TaskIncomeInfoRepository.taskIncomeErrorLiveData)

    @After
    fun notePendingPosts() = staticLiveData().forEach { leftPending[it] = pending.get(it) }

    /**
     * An answer to this test that arrives after Robolectric reset the looper would lay out this test's windows while
     * the next test is set up, before it has an application thread (Glide then fails): the windows are closed.
     */
    @After
    fun closeWindows() = WindowManagerGlobal.getInstance().let { windows ->
        windows.windowViews.toList().forEach { runCatching { windows.removeView(it, true) } }
    }

    /** The fragment's view made anew, as when it comes back from the back stack. */
    fun recreateView(fragment: Fragment) = fragment.parentFragmentManager.run {
        beginTransaction().detach(fragment).commitNow()
        beginTransaction().attach(fragment).commitNow()
    }

    fun <T : Any> waitFor(what: String, seconds: Int = 20, probe: () -> T?): T {
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // the app's delays run as time passes
            probe()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Logged in as the app does after a login answer: user details fetched for the session, then loginWithSession. */
    fun login(phone: String = "13800000001", sessionId: String = server.login(phone)): String {
        runBlocking { UserDetailInfoRepository.getDetailUserInfo(sessionId) }
        Global.loginWithSession(sessionId)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ApiInterface.isLoggedIn())
        return sessionId
    }

    /** WeChat installed, signed with the certificate the SDK checks for, with the entry its pay requests go to. */
    fun installWeChat() {
        val cert = Regex("308202eb[0-9a-f]+").find(IWXAPI::class.java.getResourceAsStream("WXApiImplComm.class")!!.readBytes().toString(Charsets.ISO_8859_1))!!.value
        val payEntry = Bundle().apply {
            putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity")
            putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000)
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"; signatures = arrayOf(Signature(cert))
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm"; metaData = payEntry }
        })
    }

    /** The manifest's launcher intent, started as Android starts it. */
    fun launch(): Activity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    }

    /** Launcher intent, privacy agreed when asked, app settings from [server], then the main screen. */
    fun startMain(): MainActivity {
        launch()
        mainScreen = Robolectric.buildActivity(MainActivity::class.java, mainIntent()).setup()
        return mainScreen.get()
    }

    /** The main screen [startMain] started, to move it to the background and back. */
    lateinit var mainScreen: ActivityController<MainActivity>

    /** The splash's intent for the main screen, privacy agreed when asked. */
    fun mainIntent(): Intent = waitFor("main screen") {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.agree_button)?.performClick()
        shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }
    }
}
