package com.fenvevan.news

import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.sharesdk.wechat.friends.Wechat
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.module.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvozo.business.Business
import com.zx.common.utils.AppUtils
import com.zx.mj.wztt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.robolectric.annotation.Config
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.widget.ImageView
import com.fenvevan.news.module.me.info.PersonInfoFragment
import com.fenvevan.news.module.me.invitecode.ApplyInviteCodeFragment
import com.fenvevan.news.module.me.service.ServiceFragment
import com.fenvevan.news.module.me.test.TestFragment
import com.fenvevan.news.module.me.service.WxServiceFragment
import kotlinx.coroutines.runBlocking

/** Login and account screens, driven from the started app against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (a package list no other class has): no app statics left by the exit/reboot actions of other classes.
@Config(instrumentedPackages = ["com.fenvevan.news.accounttest"])
class AccountTest : AppHarness() {

    private lateinit var main: MainActivity

    @Before
    fun startLoggedOut() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = AppUtils.getWechatPackage() })
        Global.logout()
        main = startMain()
    }

    /** An earlier test's pending work (a delayed loginWithSession, a user fetch) must not log its user in again. */
    @After
    fun endTheSession() {
        if (ApiInterface.sessionId.isNotEmpty()) runBlocking { ApiInterface.createApi().logout() }
        Global.logout()
    }

    private val toasts = mutableListOf<String>()
    private var toastCount = 0

    /** The app reuses one Toast, so each text is read when it is shown: the main looper runs task by task. */
    private fun stepNotingToasts(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val until = SystemClock.uptimeMillis() + ms
        while (!looper.isIdle || looper.nextScheduledTaskTime.toMillis() in 1..until) {
            looper.runOneTask()
            if (ShadowToast.shownToastCount() > toastCount) {
                toastCount = ShadowToast.shownToastCount()
                toasts += ShadowToast.getTextOfLatestToast()
            }
        }
    }

    /** Waits for a toast with this text (shown after the previous wait). */
    private fun toast(text: String) {
        repeat(400) {
            if (toasts.contains(text)) return toasts.clear()
            stepNotingToasts(50)
            Thread.sleep(50)
        }
        throw AssertionError("no toast $text; shown: $toasts")
    }

    private fun <T : View> view(id: Int): T = waitFor("view $id") { main.findViewById<T>(id)?.takeIf { it.isShown } }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** A view of the dialog on top. */
    private fun <T : View> dialogView(id: Int): T =
        waitFor("dialog view $id") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<T>(id) }

    /** The Me tab (the server's last tab), with the header that shows the user. */
    private fun meTab(): TextView {
        val bar = waitFor("bottom tabs") { main.findViewById<BottomNavigationView>(R.id.navigationView)?.takeIf { it.menu.size() > 0 } }
        bar.selectedItemId = bar.menu.getItem(bar.menu.size() - 1).itemId
        return view(R.id.qzz_me_nickname)
    }

    @Test
    fun wechatLoginNeedsTheAgreementThenLogsTheBoundUserIn() {
        server.login("13811110001")
        Wechat.openId = "o-bound-13811110001"
        server.bindWechat("13811110001", Wechat.openId)
        meTab().performClick() // "立即登录"
        view<View>(R.id.login_wetch).performClick()
        toast("请先同意用户协议和隐私政策！")
        view<View>(R.id.login_agree).performClick()
        view<View>(R.id.login_wetch).performClick()
        waitFor("login closed") { Unit.takeIf { main.findViewById<View>(R.id.login_wetch) == null } }
        waitFor("Me shows the user") { Unit.takeIf { meTab().text == "用户0001" } }
        assertEquals("用户0001", Business.currentUser.userName)
        assertEquals(ApiInterface.sessionId, Business.getUserSession())
    }

    private inline fun <reified F : Fragment> screen(): View =
        waitFor("screen ${F::class.simpleName}") { fragments(main.supportFragmentManager).lastOrNull { it is F && it.view?.isShown == true }?.view }

    @Test
    fun ownInviteCodeNeedsAnInvitedFriendAndANonEmptyCode() {
        login("13877770007")
        waitFor("Me shows the user") { Unit.takeIf { meTab().text == "用户0007" } }
        view<View>(R.id.qzz_me_password_apply).performClick()
        var apply = screen<ApplyInviteCodeFragment>()
        waitFor("condition not met") { Unit.takeIf { apply.findViewById<View>(R.id.m).isShown } }
        apply.findViewById<View>(R.id.b).performClick()
        toast("专属口令不能为空")
        apply.findViewById<EditText>(R.id.j).setText("MYCODE7")
        apply.findViewById<View>(R.id.b).performClick()
        dialogView<View>(R.id.d).performClick()
        toast("尚未达到申请条件")
        val friend = server.login("13877770017")
        runBlocking { ApiInterface.createApi().inviteWithCode(1, ApiInterface.userDetailInfo!!.inviteCode!!, friend) }
        Business.go("/valvozo/module/main/me/activity/apply/password")
        apply = waitFor("condition met") { screen<ApplyInviteCodeFragment>().takeIf { it.findViewById<View>(R.id.c).isShown } }
        apply.findViewById<EditText>(R.id.j).setText("MYCODE7")
        apply.findViewById<View>(R.id.b).performClick()
        dialogView<View>(R.id.d).performClick()
        toast("申请成功")
        waitFor("new invite code") { Unit.takeIf { ApiInterface.userDetailInfo?.inviteCode == "MYCODE7" } }
    }

    @Test
    fun serviceScreensJoinTheQqGroupFromSettingsAndShowTheWechatQr() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        server.settings().addProperty("qqService", "20230001")
        ApiInterface.appSettings = null // started again, as on a first install: the settings come from the server
        main = startMain()
        meTab()
        view<View>(R.id.qzz_me_service).performClick()
        screen<ServiceFragment>().findViewById<View>(R.id.join_qq_group_view).performClick()
        val join = waitFor("QQ group intent") { shadowOf(app).nextStartedActivity?.takeIf { it.data?.scheme == "mqqapi" } }
        assertEquals(server.settings().get("qqService").asString, join.data!!.getQueryParameter("uin"))
        screen<ServiceFragment>().findViewById<View>(R.id.contact_service_view).performClick()
        val wx = screen<WxServiceFragment>()
        waitFor("official account") { Unit.takeIf { wx.findViewById<TextView>(R.id.t).text == "关注微信公众号：news_service" } }
        waitFor("QR code") { wx.findViewById<ImageView>(R.id.n).drawable }
    }

    @Test
    fun testScreenOnlyWithTheManualServerSwitchesServerAndLogsOut() {
        val opened = Business.go("/valvozo/module/main/me/activity/test")
        waitFor("route done") { Unit.takeIf { opened.resolved } }
        waitFor("closed itself") { Unit.takeIf { fragments(main.supportFragmentManager).none { it is TestFragment && it.isAdded && !it.isRemoving } } }
        val session = login("13888880008")
        val public = Global.isManualPublicServer()
        Global.applyServerMode(isPublic = true, manualPublic = false) // the settings of a build with the manual server switch
        try {
            meTab()
            view<View>(R.id.qzz_me_user_info).performClick()
            screen<PersonInfoFragment>().findViewById<View>(R.id.qzz_person_test).performClick()
            screen<TestFragment>().findViewById<View>(R.id.q).performClick()
            waitFor("server switched") { Unit.takeIf { Global.isManualPublicServer() != public && ApiInterface.sessionId.isEmpty() } }
            assertTrue(runBlocking { ApiInterface.createApi().getDetailUserInfo(session) }.isUnauthorizedError())
        } finally {
            Global.saveManualPublicServer(public)
            Global.applyServerMode(isPublic = false, manualPublic = true)
        }
    }
}
