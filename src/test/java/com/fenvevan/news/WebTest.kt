/*
 * Opens web pages inside MainActivity by route or link and drives them the way a page would:
 * through the shadow WebView's clients and through the objects registered as JavaScript
 * interfaces. Private helpers find fragments across the whole tree, wait for a WebView that has
 * loaded, and collect the texts of a view tree. Each test then checks an outward effect: pages and
 * titles, started intents, dialogs, files written, WeChat share state, or gold on the server.
 * Changes to server settings or to the Taobao login flag are undone in finally, together with
 * clearing ApiInterface.appSettings.
 */
package com.fenvevan.news

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.fenvevan.news.ad.openAdUrl
import com.fenvevan.news.ad.tuia.TuiaInterstitialActivity
import com.fenvevan.news.bridge.taobao.TaobaoAuthorizeActivity
import com.fenvevan.news.bridge.webview.QzzJSInterface
import com.fenvevan.news.bridge.webview.QzzWebviewActivity
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.web.WebFragment
import com.fenvevan.news.common.web.WebJSInterface
import com.fenvevan.news.module.MainActivity
import com.fenvevan.news.module.task.TaskAdWebviewFragment
import com.fenvevan.news.utils.screenshotDirectory
import com.google.gson.JsonPrimitive
import com.valvozo.business.Business
import com.zx.common.utils.MD5Utils
import com.zx.mj.wztt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.time.Duration

/** Web pages (WebFragment and the screens on it) and the page's "ypjPlugin" bridge, called as a page calls it. */
@RunWith(RobolectricTestRunner::class)
class WebTest : AppHarness() {

    /** The WeChat API keeps the Context it was first given: this test's application starts its activities (ARouter: AppHarness). */
    @Before
    fun forgetAnEarlierTestsWeChatApi() {
        // Reflection sets the static wxApi field to null, which is why set gets a null receiver.
        Class.forName("com.zx.mj.wztt.wxapi.WXFunctionsKt").getDeclaredField("wxApi").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Recursive: lists each fragment, then all of its descendants, across the whole tree.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The shown fragment of this type whose page starts with [url]. */
    private inline fun <reified F : Fragment> MainActivity.page(url: String, crossinline pageUrl: (F) -> String? = { (it as WebFragment).url }): F =
        waitFor("page $url") { supportFragmentManager.all().filterIsInstance<F>().lastOrNull { pageUrl(it)?.startsWith(url) == true && it.view != null } }

    /**
     * withWebView hands its WebView to the block. It is accepted only after it has loaded a URL,
     * so callers never get a blank one.
     */
    private fun WebFragment.webView(): WebView = waitFor("web view") {
        var web: WebView? = null
        withWebView { web = this }
        web?.takeIf { shadowOf(it).lastLoadedUrl != null }
    }

    /** The page's "ypjPlugin" object of a web page opened from a link. */
    private fun MainActivity.bridge(url: String): Pair<WebFragment, WebJSInterface> {
        // page then waits for the WebFragment whose url starts with this link.
        Business.go(url)
        val page = page<WebFragment>(url)
        // The cast fails if an object of another type is registered under "ypjPlugin".
        return page to shadowOf(page.webView()).getJavascriptInterface("ypjPlugin") as WebJSInterface
    }

    /**
     * Only a showing dialog other than the one passed in is accepted, so a dialog already open
     * before the action can't end the wait.
     */
    private fun newDialog(before: Dialog?) = waitFor("dialog") { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } }

    /**
     * Depth-first search that returns the first WebView found, or null.
     */
    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    /**
     * Collects the text of every TextView in tree order. Other leaf views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aLinkOpensTheWebPageWithTitleBarBridgeAndDownloads() {
        val main = startMain()
        val url = "https://example.com/news?id=1"
        val (page, _) = main.bridge(url)
        val web = page.webView()
        // The page loads exactly the link it was opened with.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, page.titleView.visibility)
        // The chrome client is fed the title directly, as a WebView would when a page reports one.
        shadowOf(web).webChromeClient.onReceivedTitle(web, "今日新闻") // the page's title shows in the title bar
        assertTrue(page.titleView.texts().contains("今日新闻"))
        shadowOf(web).setCanGoBack(true) // back walks the page history first
        // true means the fragment consumed the back press, here by a single goBack.
        assertTrue(page.onBackPressedSupport())
        assertEquals(1, shadowOf(web).goBackInvocations)
        // A download the page starts is saved in the app's download folder.
        val apk = server.baseUrl() + "static/app/latest.apk"
        // The user agent and content disposition are empty and the content length is 0. Only the
        // URL and the MIME type carry information.
        shadowOf(web).downloadListener.onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 0)
        // The file name is the MD5 of the URL, so the same link always saves to the same file.
        val saved = File(Global.getDownloadDir(), MD5Utils.md5(apk))
        // File.length is 0 for a missing file, so the wait also covers the time before the file
        // exists.
        waitFor("download saved") { saved.takeIf { it.length() > 0 } }
    }

    @Test
    fun bridgeNavigationHandlersOpenPagesTheAdAndTaobaoAuthorization() {
        val main = startMain()
        val (_, js) = main.bridge("https://example.com/nav")
        js.openUrlPage("活动", "https://example.com/a")
        // The first argument of openUrlPage becomes the page title.
        assertEquals("活动", main.page<WebFragment>("https://example.com/a").mTitle)
        js.openUrlTitle("https://example.com/b", null)
        // A null title ends up as an empty mTitle.
        assertEquals("", main.page<WebFragment>("https://example.com/b").mTitle)
        js.openAdEx()
        // The ad opens its own activity, and its intent is matched by class name.
        waitFor("ad page") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == TuiaInterstitialActivity::class.java.name } }
        val before = ShadowDialog.getLatestDialog()
        js.tbAuth() // Baichuan is not signed in: the Taobao authorization dialog asks first
        assertTrue(newDialog(before).findViewById<View>(R.id.tvDecline) != null)
        // Signed in to Taobao: the server's authorization page opens in the Taobao authorize screen (Baichuan stand-in).
        login("13800000074")
        // The flag is reset in finally so later tests see Taobao signed out.
        AlibcLogin.getInstance().setLogin(true)
        try {
            js.tbAuth()
            val intent = waitFor("authorize screen") {
                shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == TaobaoAuthorizeActivity::class.java.name }
            }
            // Building the activity from the recorded intent lets the test read the URL its
            // WebView loaded.
            val auth = Robolectric.buildActivity(TaobaoAuthorizeActivity::class.java, intent).setup().get()
            val shown = shadowOf(auth.window.decorView.webView()!!).lastLoadedUrl
            // The URL must point at the server's authorize endpoint and end with the signed-in
            // user's uid as state.
            assertTrue(shown, shown.startsWith(server.baseUrl() + "oauth/authorize?") && shown.endsWith("state=${ApiInterface.userDetailInfo!!.uid}"))
        } finally {
            AlibcLogin.getInstance().setLogin(false)
        }
    }

    @Test
    fun bridgePaysWithWeChatAndSharesTheWebPage() {
        installWeChat()
        val main = startMain()
        val (_, js) = main.bridge("https://example.com/pay")
        // The pay type is passed as " WX ", with spaces and upper case. The test expects it to
        // lead to WeChat pay all the same.
        js.payWebJs("""{"appid":"wx1","partnerid":"p1","prepayid":"pp1","package":"Sign=WXPay","noncestr":"n","timestamp":"1","sign":"s"}""", " WX ")
        // The SDK's pay request is recognized by its prepayid extra.
        val pay = waitFor("WeChat pay request") { shadowOf(app).nextStartedActivity?.takeIf { it.getStringExtra("_wxapi_payreq_prepayid") != null } }
        assertEquals("pp1", pay.getStringExtra("_wxapi_payreq_prepayid"))
        val friend = ShareSDK.getPlatform(Wechat.NAME)
        // shared is cleared so the value waited on below can only come from this share.
        friend.shared = null
        val before = ShadowDialog.getLatestDialog()
        js.shareAllRound("https://example.com/pay", null, "标题", "内容", null)
        val dialog = newDialog(before)
        // The share dialog is recognized by the texts it shows.
        assertTrue(dialog.window!!.decorView.texts().containsAll(listOf("分享到", "微信好友", "朋友圈")))
        dialog.findViewById<View>(R.id.btn_left).performClick() // WeChat friend
        assertEquals("https://example.com/pay", waitFor("shared to a WeChat friend") { friend.shared }.url)
        // A poster (its picture can't be had here, so it is built without it), saved to the pictures folder.
        js.sharePoster(null, server.baseUrl() + "static/poster.png", "ABC123", "一起赚", "common", "分享海报")
        waitFor("poster dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.share_save) }.performClick()
        // length stays 0 until the poster file exists and has been written.
        waitFor("poster saved") { File(screenshotDirectory(), "qzz_js_common_poster.jpg").takeIf { it.length() > 0 } }
        // The same poster to a WeChat friend, once the tap guard's 3 s (by the wall clock) have passed: WeChat is handed it.
        Thread.sleep(3000)
        js.sharePoster(null, server.baseUrl() + "static/poster.png", "ABC123", "一起赚", "common", "分享海报")
        waitFor("poster dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.share_wechat) }.performClick()
        // Only an image share counts, so the page share left in shared from earlier doesn't end
        // the wait.
        val poster = waitFor("poster shared to a WeChat friend") { friend.shared?.takeIf { it.shareType == Platform.SHARE_IMAGE } }
        // A positive width shows that a bitmap was built even without the remote picture.
        assertTrue(poster.imageData!!.width > 0)
    }

    @Test
    fun bridgeLoginUserInfoAndVersion() {
        val upgrade = server.settings().getAsJsonObject("upgrade")
        // Int.MAX_VALUE is above any installed versionCode, so an update is always offered.
        upgrade.add("versionCode", JsonPrimitive(Int.MAX_VALUE))
        ApiInterface.appSettings = null // a first start: the server's upgrade offer is read
        try {
            val main = startMain()
            val (page, js) = main.bridge("https://example.com/me")
            js.loginWebJs("onLogin") // nobody logged in: the login page opens
            // The login fragment is matched by its simple class name.
            waitFor("login page") { main.supportFragmentManager.all().firstOrNull { it.javaClass.simpleName == "LoginFragment" } }
            // login returns the session, which the JavaScript callback is later expected to carry.
            val session = login("13800000071")
            val web = page.webView()
            js.loginWebJs("onLogin")
            // The callback arrives as a javascript: URL loaded into the WebView, so the last
            // loaded URL shows the call.
            waitFor("login callback") { shadowOf(web).lastLoadedUrl.takeIf { it.startsWith("javascript:onLogin") } }
            // The session and the user id are passed as quoted string arguments to the function
            // named in loginWebJs.
            assertEquals("javascript:onLogin('$session','${ApiInterface.userDetailInfo!!.id}')", shadowOf(web).lastLoadedUrl)
            // The user is cleared so the wait below ends only once updateUserInfo has fetched the
            // user again.
            ApiInterface.userDetailInfo = null
            js.updateUserInfo()
            // The expected nickname ends with the last four digits of the phone, 0071 for
            // 13800000071.
            assertEquals("用户0071", waitFor("user refreshed") { ApiInterface.userDetailInfo }.nickname)
            js.updateVersion() // a newer version: the update dialog, and the page's cache is cleared
            waitFor("cache cleared") { Unit.takeIf { shadowOf(web).wasClearCacheCalled() } }
            // The latest dialog has to be the update dialog, which is recognized by its confirm
            // button.
            assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.qzz_dialog_update_confirm_btn) != null)
        } finally {
            upgrade.add("versionCode", JsonPrimitive(0))
            ApiInterface.appSettings = null
        }
    }

    @Test
    fun closeWebClosesTheWebActivity() {
        startMain()
        // ARouter starts the activity through the application, so the intent is read back from the
        // shadow application.
        ARouter.getInstance().build("/valvozo/activity/webview").withString("title", "帮助").withString("url", "https://example.com/help").navigation()
        val intent = waitFor("web activity") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == QzzWebviewActivity::class.java.name } }
        // The controller is kept so the test can destroy the activity at the end.
        val controller = Robolectric.buildActivity(QzzWebviewActivity::class.java, intent).setup()
        val activity = controller.get()
        val web = activity.window.decorView.webView()!!
        assertEquals("https://example.com/help", shadowOf(web).lastLoadedUrl)
        assertTrue(activity.window.decorView.texts().contains("帮助"))
        shadowOf(web).webViewClient.onPageFinished(web, "https://example.com/help") // the progress bar on screen goes
        assertEquals(View.GONE, activity.findViewById<View>(R.id.qzz_webview_progress).visibility)
        (shadowOf(web).getJavascriptInterface("android") as QzzJSInterface).closeWeb()
        assertTrue(activity.isFinishing)
        // destroy runs onDestroy, which has to destroy the WebView as well.
        controller.destroy()
        assertTrue(shadowOf(web).wasDestroyCalled()) // the web view on screen
    }

    @Test
    fun redirectorsShowTheServersPageAndNothingOnAFailure() {
        val main = startMain()
        val phone = "13800000072"
        login(phone)
        Business.go("/qzz/fragment/klhg")
        val page = main.page<WebFragment>("https://m.kaola.com/")
        // The URL carrying the user's uid and the title are compared together as one pair.
        assertEquals("https://m.kaola.com/?uid=${ApiInterface.userDetailInfo!!.uid}" to "考拉海购", page.url to page.mTitle)
        // Logging the same phone in again on the server makes this app's session invalid.
        server.login(phone) // a login elsewhere: this app's session is no longer valid
        val result = Business.go("/qzz/fragment/snyg")
        // Waiting for resolved makes the check below run after the route has finished rather than
        // before it.
        waitFor("route done") { Unit.takeIf { result.resolved } }
        // No page for the failed redirect may appear.
        assertFalse(main.supportFragmentManager.all().any { (it as? WebFragment)?.url?.startsWith("https://m.suning.com/") == true })
    }

    @Test
    fun adPageRewardRaisesTheUsersGoldOnce() {
        val main = startMain()
        val phone = "13800000073"
        login(phone)
        // The page is found through aUrl instead of url, hence the custom selector passed to page.
        openAdUrl("t_adurl1", "ad_me_url1", "https://example.com/ad") // as the ad dispatch opens it
        val page = main.page<TaskAdWebviewFragment>("https://example.com/ad") { it.aUrl }
        assertEquals("点击得金豆", page.requireView().findViewById<TextView>(R.id.qzz_task_ad_web_title).text.toString())
        val web = page.getWebView()!!
        val client = shadowOf(web).webViewClient
        // onPageFinished is what starts the page's counting.
        client.onPageFinished(web, page.aUrl)
        // The main looper is moved past that delay so the resource loads below get counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // counting starts 300 ms after the page
        // 250 resource loads are reported in one go.
        repeat(250) { client.onLoadResource(web, "https://example.com/r$it.png") }
        waitFor("gold granted") { Unit.takeIf { server.golds(phone) > 0 } }
        // A further half second passes so that a second grant, if one were sent, would reach the
        // server before the check.
        Thread.sleep(500)
        // Exactly 100 gold shows the reward was granted once, not once per load.
        assertEquals(100, server.golds(phone))
    }

    @Test
    fun goldTaskTakeoutAndTaskPagesShowTheirLinks() {
        val task = server.settings().getAsJsonObject("task")
        // The gold task page's address is read from settings, so appSettings is cleared to make
        // the start read it again.
        task.add("url", JsonPrimitive("https://example.com/gold"))
        ApiInterface.appSettings = null
        try {
            val main = startMain()
            Business.go("/task/gold")
            main.page<WebFragment>("https://example.com/gold")
            // The block puts the url extra on the route.
            Business.go("/qzz/fragment/takeoutwebview") { put("url", "https://example.com/food") }
            val takeout = main.page<WebFragment>("https://example.com/food")
            val web = takeout.webView()
            // A long press on an image of the page shares it to a WeChat friend.
            val friend = ShareSDK.getPlatform(Wechat.NAME)
            // The current listener is kept, because a new one set on the platform shows that the
            // image share has started.
            val listener = friend.platformActionListener
            // The hit test result makes the long press land on an image with this URL.
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://example.com/dish.png"))
            shadowOf(web).onLongClickListener.onLongClick(web)
            waitFor("image shared") { friend.platformActionListener?.takeIf { it !== listener } }
            Business.go("/qzz/fragment/taskwebview") { put("url", "https://example.com/sign") }
            val taskPage = main.page<WebFragment>("https://example.com/sign")
            // The task route loads exactly the URL it was given.
            assertEquals("https://example.com/sign", shadowOf(taskPage.webView()).lastLoadedUrl)
        } finally {
            // Gson stores JsonNull for a null value, so url no longer holds the test's address.
            task.add("url", null)
            ApiInterface.appSettings = null
        }
    }
}
