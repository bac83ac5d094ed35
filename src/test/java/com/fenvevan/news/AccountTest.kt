/*
 * Drives login and account flows end to end under Robolectric. Each test starts MainActivity
 * logged out with the WeChat package installed, taps real views, and checks toasts, dialogs,
 * fragments and the session held by ApiInterface and Business. Views, dialogs and fragments are
 * reached through waitFor, with blocks that yield null until the target is shown. stepNotingToasts
 * runs the main looper one task at a time so each toast text is caught. The server object issues
 * codes and accounts that tests read back, such as sentCode(phone), and @After ends the server
 * session.
 */
package com.fenvevan.news

import android.content.ClipData
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.sharesdk.wechat.friends.Wechat
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.web.WebFragment
import com.fenvevan.news.module.MainActivity
import com.fenvevan.news.module.me.MeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvozo.business.Business
import com.valvozo.business.view.title.TitleView
import com.zx.common.utils.AppUtils
import com.zx.common.utils.ClipDataManager
import com.zx.mj.wztt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Before
import org.junit.Test
import com.fenvevan.news.module.me.info.VerifiedFragment
import com.fenvevan.news.module.me.info.IdenMobileFragment
import com.fenvevan.news.module.me.info.IdVerifyFragment
import com.fenvevan.news.module.me.info.ChangeMobileFragment
import com.fenvevan.news.module.me.info.BindedMobileFragment
import com.fenvevan.news.module.login.sms.SmsBindFragment
import android.widget.RadioButton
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
class AccountTest : AppHarness() {

    private lateinit var main: MainActivity

    @Before
    fun startLoggedOut() {
        // The package named by AppUtils.getWechatPackage() is installed so that code checking for
        // it finds it present. This happens before startMain() so the activity starts with it in
        // place.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = AppUtils.getWechatPackage() })
        // Logging out before startMain() makes the Me header open the login screen when tapped,
        // which the login tests rely on.
        Global.logout()
        main = startMain()
    }

    /** An earlier test's pending work (a delayed loginWithSession, a user fetch) must not log its user in again. */
    @After
    fun endTheSession() {
        // The server logout is called only when a session id is set. runBlocking waits for it, so
        // the next test begins after the session has ended.
        if (ApiInterface.sessionId.isNotEmpty()) runBlocking { ApiInterface.createApi().logout() }
        Global.logout()
    }

    /**
     * Texts seen since the last matched toast() call. toast() clears the list on a match, so each
     * wait only sees later toasts.
     */
    private val toasts = mutableListOf<String>()
    /**
     * Count of shown toasts already copied into toasts, so each new show is recorded once.
     */
    private var toastCount = 0

    /** The app reuses one Toast, so each text is read when it is shown: the main looper runs task by task. */
    private fun stepNotingToasts(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        // until is absolute uptime: the loop takes in tasks due up to ms from now.
        val until = SystemClock.uptimeMillis() + ms
        // Runs while tasks are ready or the next scheduled one is due by until. The toast count is
        // checked after every single task, which catches each text before the reused Toast's text
        // changes.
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
        // Tries up to 400 times, each time stepping 50 ms of looper time and sleeping 50 ms. That
        // gives up after about 20 s of sleep plus the looper work.
        repeat(400) {
            // A match clears all collected texts, so a later toast() of the same text needs a new
            // showing. return toasts.clear() returns Unit from the function.
            if (toasts.contains(text)) return toasts.clear()
            stepNotingToasts(50)
            // The wall-clock sleep gives background threads time to finish and post their results
            // to the main looper.
            Thread.sleep(50)
        }
        throw AssertionError("no toast $text; shown: $toasts")
    }

    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    /** Sends a code to the phone on the SMS screen, refusing a wrong code first, then logs in or binds with the right one. */
    private fun smsCode(phone: String) {
        type(R.id.sms_phone, phone)
        view<View>(R.id.sms_send_code).performClick()
        toast("验证码已发送")
        assertTrue(view<TextView>(R.id.sms_send_code).text.endsWith("秒后重发"))
        val code = server.sentCode(phone)
        // The wrong code is chosen so it can never equal the issued one: 000001 if the issued code
        // is 000000, otherwise 000000.
        type(R.id.sms_code, if (code == "000000") "000001" else "000000")
        view<View>(R.id.sms_submit).performClick()
        toast("验证码错误或已过期")
        type(R.id.sms_code, code)
        view<View>(R.id.sms_submit).performClick()
    }

    /** On the activation screen: the inviter's code or phone, the confirm dialog with the inviter, then logged in. */
    private fun activateWith(inviter: String) {
        type(R.id.invite_edit, inviter)
        view<View>(R.id.active_submit).performClick()
        // Both inviters used with this helper, NEWS01 and 13900000000, are expected to show the
        // same nickname in the confirm dialog.
        assertEquals("新闻小助手", dialogView<TextView>(R.id.qzz_dialog_invitecode_confirm_nick).text.toString())
        dialogView<View>(R.id.qzz_dialog_common_btn_confirm).performClick()
        toast("激活成功")
    }

    /**
     * The block yields null until the view exists and is shown, so a view inside a hidden fragment
     * is not picked.
     */
    private fun <T : View> view(id: Int): T = waitFor("view $id") { main.findViewById<T>(id)?.takeIf { it.isShown } }

    /**
     * Flattens the whole fragment tree depth first, each fragment followed by its children, so
     * nested fragments are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** A view of the dialog on top. */
    private fun <T : View> dialogView(id: Int): T =
        waitFor("dialog view $id") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<T>(id) }

    /** The Me tab (the server's last tab), with the header that shows the user. */
    private fun meTab(): TextView {
        // The bar is accepted only once its menu has items, because menu.getItem(size - 1) on an
        // empty menu would fail.
        val bar = waitFor("bottom tabs") { main.findViewById<BottomNavigationView>(R.id.navigationView)?.takeIf { it.menu.size() > 0 } }
        bar.selectedItemId = bar.menu.getItem(bar.menu.size() - 1).itemId
        return view(R.id.qzz_me_nickname)
    }

    @Test
    fun wechatLoginNeedsTheAgreementThenLogsTheBoundUserIn() {
        // The phone exists on the server and the openId is bound to it before the login, so the
        // login resolves to that user. The nickname 用户0001 is 用户 plus the phone's last four
        // digits.
        server.login("13811110001")
        Wechat.openId = "o-bound-13811110001"
        server.bindWechat("13811110001", Wechat.openId)
        meTab().performClick() // "立即登录"
        view<View>(R.id.login_wetch).performClick()
        // The first tap, made before the agreement is ticked, only shows this toast. The agreement
        // is then ticked and the tap repeated.
        toast("请先同意用户协议和隐私政策！")
        view<View>(R.id.login_agree).performClick()
        view<View>(R.id.login_wetch).performClick()
        // Waiting for login_wetch to leave the hierarchy confirms the login screen closed before
        // the Me header is read.
        waitFor("login closed") { Unit.takeIf { main.findViewById<View>(R.id.login_wetch) == null } }
        waitFor("Me shows the user") { Unit.takeIf { meTab().text == "用户0001" } }
        assertEquals("用户0001", Business.currentUser.userName)
        main.findViewById<BottomNavigationView>(R.id.navigationView).apply { selectedItemId = menu.getItem(0).itemId }
        view<TextView>(R.id.tvSubTitle) // the life tab's header for a logged-in user
        // ApiInterface's session must equal the one Business reports, so both layers hold the same
        // login.
        assertEquals(ApiInterface.sessionId, Business.getUserSession())
    }

    @Test
    fun wechatLoginFinishedWhileWechatIsInFrontShowsTheMeTabAgainOnReturn() {
        server.login("13811110004")
        Wechat.openId = "o-bound-13811110004"
        server.bindWechat("13811110004", Wechat.openId)
        meTab().performClick()
        view<View>(R.id.login_agree).performClick()
        view<View>(R.id.login_wetch).performClick()
        // The activity is stopped before the login answer arrives, so the login finishes in the
        // background. restart().resume() brings the activity back.
        mainScreen.pause().stop() // WeChat comes to the front
        waitFor("logged in") { ApiInterface.userDetailInfo?.takeIf { it.mobile == "13811110004" } }
        mainScreen.restart().resume()
        waitFor("login closed") { Unit.takeIf { main.findViewById<View>(R.id.login_wetch) == null } }
        waitFor("Me shows the user") { Unit.takeIf { meTab().text == "用户0004" } }
        // single() also asserts that the return left exactly one MeFragment in the tree.
        val me = fragments(main.supportFragmentManager).filterIsInstance<MeFragment>().single()
        assertTrue("the Me tab is visible again", me.a())
    }

    /**
     * lastOrNull picks the most recently added shown fragment of type F, so the top screen of a
     * stack is used. reified lets the is-check run on F.
     */
    private inline fun <reified F : Fragment> screen(): View =
        waitFor("screen ${F::class.simpleName}") { fragments(main.supportFragmentManager).lastOrNull { it is F && it.view?.isShown == true }?.view }

    @Test
    fun ownInviteCodeNeedsAnInvitedFriendAndANonEmptyCode() {
        login("13877770007")
        waitFor("Me shows the user") { Unit.takeIf { meTab().text == "用户0007" } }
        view<View>(R.id.qzz_me_password_apply).performClick()
        var apply = screen<ApplyInviteCodeFragment>()
        waitFor("condition not met") { Unit.takeIf { apply.findViewById<View>(R.id.m).isShown } }
        // This first submit happens while the code field is empty, so it must be refused with a
        // toast before any dialog.
        apply.findViewById<View>(R.id.b).performClick()
        toast("专属口令不能为空")
        apply.findViewById<EditText>(R.id.j).setText("MYCODE7")
        apply.findViewById<View>(R.id.b).performClick()
        dialogView<View>(R.id.d).performClick()
        toast("尚未达到申请条件")
        // A second account is logged in on the server and invited with the first user's code to
        // meet the condition. The page is then opened again by route so it reloads.
        val friend = server.login("13877770017")
        runBlocking { ApiInterface.createApi().inviteWithCode(1, ApiInterface.userDetailInfo!!.inviteCode!!, friend) }
        Business.go("/valvozo/module/main/me/activity/apply/password")
        // The old fragment reference is replaced by the page reached through the route.
        apply = waitFor("condition met") { screen<ApplyInviteCodeFragment>().takeIf { it.findViewById<View>(R.id.c).isShown } }
        apply.findViewById<EditText>(R.id.j).setText("MYCODE7")
        apply.findViewById<View>(R.id.b).performClick()
        dialogView<View>(R.id.d).performClick()
        toast("申请成功")
        waitFor("new invite code") { Unit.takeIf { ApiInterface.userDetailInfo?.inviteCode == "MYCODE7" } }
    }

    @Test
    fun serviceScreensJoinTheQqGroupFromSettingsAndShowTheWechatQr() {
        // The package is installed and the qqService setting added before the restart, so the
        // freshly started app sees both.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        server.settings().addProperty("qqService", "20230001")
        ApiInterface.appSettings = null // started again, as on a first install: the settings come from the server
        main = startMain()
        meTab()
        view<View>(R.id.qzz_me_service).let { service -> repeat(2) { service.performClick() } } // debounced: the second tap is dropped
        screen<ServiceFragment>().findViewById<View>(R.id.join_qq_group_view).performClick()
        // The join intent is picked out by its mqqapi scheme. Its uin query parameter must equal
        // the qqService value set above, 20230001.
        val join = waitFor("QQ group intent") { shadowOf(app).nextStartedActivity?.takeIf { it.data?.scheme == "mqqapi" } }
        assertEquals(server.settings().get("qqService").asString, join.data!!.getQueryParameter("uin"))
        screen<ServiceFragment>().findViewById<View>(R.id.contact_service_view).performClick()
        val wx = screen<WxServiceFragment>()
        waitFor("official account") { Unit.takeIf { wx.findViewById<TextView>(R.id.t).text == "关注微信公众号：news_service" } }
        waitFor("QR code") { wx.findViewById<ImageView>(R.id.n).drawable }
        // Exactly one ServiceFragment must remain, so the dropped second tap did not open another.
        assertEquals(1, fragments(main.supportFragmentManager).count { it is ServiceFragment })
    }

    @Test
    fun testScreenOnlyWithTheManualServerSwitchesServerAndLogsOut() {
        // Before the server mode changes, routing to the test page must not leave it open: the
        // route resolves and no added, non-removing TestFragment remains.
        val opened = Business.go("/valvozo/module/main/me/activity/test")
        waitFor("route done") { Unit.takeIf { opened.resolved } }
        waitFor("closed itself") { Unit.takeIf { fragments(main.supportFragmentManager).none { it is TestFragment && it.isAdded && !it.isRemoving } } }
        val session = login("13888880008")
        // The current manual flag is saved so the finally block can restore it whether the test
        // passes or fails.
        val public = Global.isManualPublicServer()
        Global.applyServerMode(isPublic = true, manualPublic = false) // the settings of a build with the manual server switch
        try {
            meTab()
            view<View>(R.id.qzz_me_user_info).performClick()
            screen<PersonInfoFragment>().findViewById<View>(R.id.qzz_person_test).performClick()
            val before = ShadowDialog.getLatestDialog()
            screen<TestFragment>().findViewById<View>(R.id.u).performClick() // its cases throw: the aspects catch them
            // The loading dialog is told apart from any earlier dialog by identity (!==) with the
            // one captured before the tap.
            val loading = waitFor("loading") { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } }
            waitFor("test run done") { Unit.takeIf { screen<TestFragment>().findViewById<TextView>(R.id.p).text.endsWith("测试完成") } }
            waitFor("loading hidden") { Unit.takeIf { !loading.isShowing } }
            // The clipboard holds the same URL that the first pair below expects to open.
            ClipDataManager.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "https://example.com/js"))
            listOf(R.id.g to "https://example.com/js", R.id.h to "/apks/test.html").forEach { (button, url) -> // the web buttons open the app's web page
                screen<TestFragment>().findViewById<View>(button).performClick()
                // it.view != null waits until the web page has been created; onBackPressed then
                // closes it before the next button.
                waitFor("web page $url") { fragments(main.supportFragmentManager).lastOrNull { it is WebFragment && it.url!!.endsWith(url) && it.view != null } }
                main.onBackPressed()
            }
            screen<TestFragment>().findViewById<View>(R.id.q).performClick()
            // The switch must both flip isManualPublicServer and clear the session id.
            waitFor("server switched") { Unit.takeIf { Global.isManualPublicServer() != public && ApiInterface.sessionId.isEmpty() } }
            // The old session is checked against the server directly: getDetailUserInfo with it
            // must answer as unauthorized.
            assertTrue(runBlocking { ApiInterface.createApi().getDetailUserInfo(session) }.isUnauthorizedError())
        } finally {
            // Restores the saved flag and resets the server mode even when an assertion above
            // failed, so later tests do not run on the switched server.
            Global.saveManualPublicServer(public)
            Global.applyServerMode(isPublic = false, manualPublic = true)
        }
    }
    @Test
    fun smsLoginWithTheIssuedCodeBindsWechatThenActivatesByInviteCode() {
        Wechat.openId = "o-sms-13822220002"
        meTab().performClick()
        view<View>(R.id.btnLoginPhoneNumber).performClick()
        // A ten-digit number, one digit short, is refused with a toast before any code is sent.
        type(R.id.sms_phone, "1382222000")
        view<View>(R.id.sms_send_code).performClick()
        toast("请输入有效的手机号码")
        smsCode("13822220002")
        dialogView<View>(R.id.wechat_authorize).performClick() // a new account: WeChat is bound to it
        activateWith("NEWS01")
        waitFor("Me shows the user") { Unit.takeIf { meTab().text == "用户0002" } }
        // referrerName shows that the activation stored the inviter on the user.
        assertEquals("新闻小助手", ApiInterface.userDetailInfo!!.referrerName)
    }

    @Test
    fun newWechatAccountBindsAPhoneThenActivatesByTheInvitersPhone() {
        Wechat.openId = "o-new-13833330003"
        meTab().performClick()
        view<View>(R.id.login_agree).performClick()
        view<View>(R.id.login_wetch).performClick()
        // A new openId with no bound phone leads to the SMS bind screen instead of a login.
        waitFor("bind screen") { Unit.takeIf { fragments(main.supportFragmentManager).any { it is SmsBindFragment } } }
        smsCode("13833330003")
        toast("手机号绑定成功")
        view<RadioButton>(R.id.active_type_phone).performClick()
        // An unregistered inviter phone is refused first. After the debounce wait, the registered
        // 13900000000 is used.
        type(R.id.invite_edit, "13900000009")
        view<View>(R.id.active_submit).performClick()
        toast("该手机号未注册")
        Thread.sleep(1000) // a debounced button takes a tap again once its second (wall clock) has passed
        activateWith("13900000000")
        val user = waitFor("logged in") { ApiInterface.userDetailInfo?.takeIf { it.mobile == "13833330003" } }
        // The expected nickname is read from the fetched user rather than written as a fixed
        // string.
        waitFor("Me shows the user") { Unit.takeIf { meTab().text == user.nickname } }
    }


    /** Logged in (as after a login answer), then the Me tab's personal info. */
    private fun personalInfo(phone: String): View {
        login(phone)
        // The expected nickname is 用户 plus phone.substring(7), the last four of eleven digits; for
        // example, 13844440004 gives 用户0004.
        waitFor("Me shows the user") { Unit.takeIf { meTab().text == "用户" + phone.substring(7) } }
        view<View>(R.id.qzz_me_user_info).performClick()
        return screen<PersonInfoFragment>()
    }

    @Test
    fun logoutEndsTheSessionAndTheTabsShowLoggedOut() {
        val session = personalInfo("13844440004")
        session.findViewById<View>(R.id.qzz_person_info_logout).performClick()
        dialogView<View>(R.id.confirm_text).performClick()
        toast("已退出登录！")
        assertEquals("", ApiInterface.sessionId)
        assertTrue(Business.currentUser.isInvalid)
        waitFor("Me shows logged out") { Unit.takeIf { main.findViewById<TextView>(R.id.qzz_me_nickname).text == "立即登录" } }
    }

    @Test
    fun personalInfoChangesGenderAndTheMobileWithTheOldNumbersCode() {
        personalInfo("13855550005").findViewById<View>(R.id.qzz_person_info_sex).performClick()
        dialogView<View>(R.id.male_text).performClick()
        dialogView<View>(R.id.confirm_text).performClick()
        toast("性别修改成功")
        waitFor("gender shown") { Unit.takeIf { screen<PersonInfoFragment>().findViewById<TextView>(R.id.qzz_person_info_sex_tv).text == "男" } }
        screen<PersonInfoFragment>().findViewById<View>(R.id.qzz_person_info_mobile).performClick()
        // The bound number is shown masked: +86, the first three digits, four stars and the last
        // four.
        assertEquals("+86 138****0005", screen<BindedMobileFragment>().findViewById<TextView>(R.id.qzz_binded_mobile).text.toString())
        screen<BindedMobileFragment>().findViewById<TitleView>(R.id.qzz_binded_mobile_title).stubLeft.getChildAt(0).performClick() // the back arrow
        waitFor("bound number closed") { Unit.takeIf { fragments(main.supportFragmentManager).none { it is BindedMobileFragment } } }
        Thread.sleep(1000) // a debounced button takes a tap again once its second (wall clock) has passed
        screen<PersonInfoFragment>().findViewById<View>(R.id.qzz_person_info_mobile).performClick()
        val api = ApiInterface.createApi()
        // A code sent straight to the new number through the API is refused while the old number
        // is unverified, checked here without the UI.
        runBlocking { api.sendPhoneLoginCode("13855550025") }
        val early = runBlocking { api.updateUserInfo(null, null, "13855550025", server.sentCode("13855550025")) }
        assertEquals("请先验证原手机号", early.message) // the old number's code comes first
        screen<BindedMobileFragment>().findViewById<View>(R.id.qzz_binded_mobile_change).performClick()
        val iden = screen<IdenMobileFragment>()
        iden.findViewById<View>(R.id.d).performClick() // a code to the old number
        toast("稍后将收到验证码")
        // The code typed here is the one the server issued to the old number, 13855550005.
        iden.findViewById<EditText>(R.id.c).setText(server.sentCode("13855550005"))
        iden.findViewById<View>(R.id.f).performClick()
        val change = screen<ChangeMobileFragment>()
        change.findViewById<EditText>(R.id.qzz_change_mobile_editor).setText("13855550015")
        change.findViewById<View>(R.id.qzz_change_mobile_getcode).performClick()
        toast("稍后将收到验证码")
        // The new number's code is read back from the server after getcode was tapped.
        change.findViewById<EditText>(R.id.qzz_change_mobile_code_editor).setText(server.sentCode("13855550015"))
        change.findViewById<View>(R.id.qzz_change_mobile_submit).performClick()
        toast("新号码绑定成功")
        waitFor("new number") { Unit.takeIf { ApiInterface.userDetailInfo?.mobile == "13855550015" } }
    }

    /** The verify row shows only while ads are open; the verify page is the app's route. */
    @Test
    fun idVerifyChecksTheNumberThenStoresTheIdentity() {
        personalInfo("13866660006")
        Business.go("/valvozo/module/main/me/fragment/id/verify")
        val verify = screen<IdVerifyFragment>()
        verify.findViewById<EditText>(R.id.name).setText("张三")
        // This first number must be refused for its check digit. The second, ending in X, is
        // accepted.
        verify.findViewById<EditText>(R.id.id_card).setText("110105194912310021")
        verify.findViewById<View>(R.id.submit).performClick()
        toast("身份证号校验位不正确")
        Thread.sleep(1000) // a debounced button takes a tap again once its second (wall clock) has passed
        verify.findViewById<EditText>(R.id.id_card).setText("11010519491231002X")
        verify.findViewById<View>(R.id.submit).performClick()
        assertEquals("认证成功", dialogView<TextView>(R.id.qzz_dialog_id_verify_title).text.toString())
        dialogView<View>(R.id.qzz_dialog_common_btn_confirm).performClick()
        waitFor("verified shown") { Unit.takeIf { screen<PersonInfoFragment>().findViewById<TextView>(R.id.qzz_person_info_verify_tv).text == "已认证" } }
        Business.go("/valvozo/module/main/me/fragment/verified")
        // The verified page masks the number to its first three and last four characters.
        assertEquals("110***********002X", screen<VerifiedFragment>().findViewById<TextView>(R.id.id_card_text).text.toString())
    }
}
