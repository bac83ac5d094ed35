/*
 * Drives MainActivity's bottom tabs and the shopping page, and checks which fragment, web page,
 * dialog or browser intent each one leads to, depending on login state and location permission.
 * Two top-level helpers are shared: fragments walks the whole fragment tree, and loadedUrl reads a
 * fragment's WebView URL through Robolectric's shadow. The test that changes the server's tab menu
 * restores it in finally and clears ApiInterface.appSettings, so later starts read the settings
 * again.
 */
package com.fenvevan.news

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.module.MainActivity
import com.fenvevan.news.module.article.ArticleFragment
import com.fenvevan.news.module.game.GameFragment
import com.fenvevan.news.module.video.VideoFragment
import com.google.gson.JsonPrimitive
import com.fenvevan.news.module.login.LoginFragment
import com.fenvevan.news.module.shopping.ShoppingFragment
import com.fenvevan.news.common.web.WebFragment
import com.valvozo.life.module.meituan.MeiTuanFragment
import com.fenvevan.news.module.shopping.TakeoutWebviewFragment
import com.fenvevan.news.module.task.TaskWebviewFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvozo.business.Business
import com.zx.mj.wztt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Every fragment of this activity, nested ones included. */
fun fragments(activity: FragmentActivity): List<Fragment> {
    // The walk is depth-first and lists each fragment before its children. An activity holding A,
    // where A has child B, gives [A, B].
    fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    return all(activity.supportFragmentManager.fragments)
}

/** The URL the WebView of this fragment last loaded. */
fun loadedUrl(fragment: Fragment?): String? {
    // Walks the view tree depth-first and collects WebViews. Views that are neither a WebView nor
    // a ViewGroup add nothing.
    fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }
    // Returns null when the fragment or its view is missing, or when no WebView has loaded
    // anything. Otherwise it returns the first loaded URL in tree order.
    return fragment?.view?.let(::webViews)?.firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }
}

/** The task, takeout and content tabs (H5 pages from the backend stand-in) and the shopping page's tiles. */
@RunWith(RobolectricTestRunner::class)
class TasksTest : AppHarness() {

    fun selectTab(main: MainActivity, label: String) {
        // The bar is accepted only once its menu has items, so tab lookup never runs on an empty
        // menu.
        val bar = waitFor("bottom tabs") { main.findViewById<BottomNavigationView>(R.id.navigationView)?.takeIf { it.menu.size() > 0 } }
        // Tabs are matched by exact title. A label that isn't in the menu makes first throw
        // NoSuchElementException.
        bar.selectedItemId = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == label }.itemId
    }

    @Test
    fun taskTabAsksToLogInThenShowsTheTaskPage() {
        val main = startMain()
        Global.logout() // an earlier test's user
        selectTab(main, "签到") // the server's advert is closed
        val title = waitFor("login prompt") { main.findViewById<TextView>(R.id.qzz_task_title)?.takeIf { it.isShown } }
        assertEquals("您尚未登录", title.text.toString())
        // Clicking the prompt's button is what routes to the login fragment.
        main.findViewById<View>(R.id.qzz_task_btn).performClick()
        waitFor("login route") { fragments(main).firstOrNull { it is LoginFragment } }
        login()
        // After login, the task fragment's WebView must load the server's task page. The wait
        // spans both the route back and the load.
        val url = waitFor("task page") { loadedUrl(fragments(main).firstOrNull { it is TaskWebviewFragment }) }
        assertEquals(server.baseUrl() + "h5/task", url)
        // The prompt layout must be hidden once the page is shown.
        assertEquals(View.GONE, main.findViewById<View>(R.id.qzz_task_layout).visibility)
    }

    @Test
    fun takeoutTabAsksForLocationThenShowsTheMeituanPage() {
        val main = startMain()
        login("13800000002")
        selectTab(main, "外卖")
        val permission = waitFor("location prompt") { main.findViewById<View>(R.id.qzz_takeout_permission)?.takeIf { it.isShown } }
        // The permission is granted before the click, so the click finds it held and goes on to
        // the page.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        permission.performClick()
        // An empty URL is not accepted, so the wait lasts until the real page has loaded.
        val url = waitFor("takeout page") { loadedUrl(fragments(main).firstOrNull { it is TakeoutWebviewFragment })?.takeIf { it.isNotEmpty() } }
        // The uid that follows the prefix depends on the logged-in user, so only the prefix is
        // compared. The URL doubles as the failure message.
        assertTrue(url, url.startsWith(server.baseUrl() + "h5/shop?name=mttg&uid="))
    }

    @Test
    fun takeoutTabAsksToLogIn() {
        val main = startMain()
        Global.logout()
        selectTab(main, "外卖")
        // Without a user the tab shows a retry view, and tapping it has to route to login.
        waitFor("retry prompt") { main.findViewById<View>(R.id.no_data_retry)?.takeIf { it.isShown } }.performClick()
        waitFor("login route") { fragments(main).firstOrNull { it is LoginFragment } }
    }

    @Test
    fun shoppingTilesOpenTheirScreens() {
        val main = startMain()
        login("13800000003")
        Business.go("/qzz/shopping")
        val shopping = waitFor("shopping page") { fragments(main).firstOrNull { it is ShoppingFragment }?.view }
        shopping.findViewById<View>(R.id.e).performClick() // Meituan red packet: the server's link in the browser
        // The browser intent's data must carry the server's link parameter name=mttg.
        assertTrue(waitFor("browser") { shadowOf(app).nextStartedActivity }.dataString!!.contains("name=mttg&"))
        for ((tile, home) in listOf(R.id.g to "https://m.vip.com/", R.id.f to "https://m.suning.com/", R.id.c to "https://m.kaola.com/")) {
            shopping.findViewById<View>(tile).performClick() // the shop's redirector: the server's home page for this user
            // Each wait matches its own URL prefix, so pages opened by earlier tiles and still in
            // the tree don't end a later wait.
            waitFor(home) { fragments(main).firstOrNull { (it as? WebFragment)?.url?.startsWith(home) == true } }
        }
        shopping.findViewById<View>(R.id.d).performClick()
        // it.view != null requires the fragment to have built its view, not merely to have been
        // added.
        waitFor("Meituan page") { fragments(main).firstOrNull { it is MeiTuanFragment && it.view != null } }
        shopping.findViewById<View>(R.id.b).performClick() // Ele.me needs Taobao authorization: its dialog asks first
        waitFor("Taobao authorization") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tvDecline) }
    }

    @Test
    fun contentTabsFromTheServersMenuShowTheirPagesAndTheVideoTimer() {
        // The original value is kept so finally can put it back.
        val tabs = server.settings().get("tabMenu")
        // Gson's add replaces the existing tabMenu member.
        server.settings().add("tabMenu", JsonPrimitive("t_article&t_video&t_game&t_me"))
        ApiInterface.appSettings = null // a first start: the tabs come from these settings
        try {
            val main = startMain()
            for ((label, page) in listOf("新闻" to ArticleFragment::class, "视频" to VideoFragment::class, "游戏" to GameFragment::class)) {
                selectTab(main, label)
                // isResumed rules out a fragment that has been added but is not, or no longer, in
                // front.
                waitFor(label) { fragments(main).firstOrNull { page.isInstance(it) && it.isResumed && it.view != null } }
            }
            // The video tab is selected again because the loop left the game tab in front.
            selectTab(main, "视频")
            // MainActivity attached the video reward timer; the video page shows it.
            waitFor("video reward timer") { main.findViewById<View>(R.id.circleProgressBar)?.takeIf { it.isShown } }
        } finally {
            // The saved value goes back even when a wait failed. Clearing appSettings makes the
            // next start read it.
            server.settings().add("tabMenu", tabs)
            ApiInterface.appSettings = null
        }
    }
}
