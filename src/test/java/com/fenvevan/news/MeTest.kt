/*
 * Exercises the Me tab by clicking through the app's real fragments while the server object
 * supplies and checks the account's state. meTab starts the main activity, logs a user in with a
 * set cash balance and switches to the last bottom tab. shown, dialog, toast and rows then wait
 * for a fragment, a dialog view, a toast or a list size before each next step. The money checks
 * pair what the screens show with the server's balances, so each amount asserted follows from the
 * cash given to meTab and the sums withdrawn or exchanged.
 */
package com.fenvevan.news

import android.content.ClipboardManager
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvevan.news.common.apiRetry
import com.fenvevan.news.module.MainActivity
import com.fenvevan.news.module.me.MeFragment
import com.fenvevan.news.module.me.fans.FansFilterFragment
import com.fenvevan.news.module.me.fans.FansFragment
import com.fenvevan.news.module.me.fans.ListFansFragment
import com.fenvevan.news.module.me.income.IncomeBranchFragment
import com.fenvevan.news.module.me.income.IncomeMainFragment
import com.fenvevan.news.module.me.income.IncomeMineFragment
import com.fenvevan.news.module.me.income.MonthIncomeFragment
import com.fenvevan.news.module.me.income.SignRecordFragment
import com.fenvevan.news.module.me.withdraw.WithdrawMainFragment
import com.zx.mj.wztt.databinding.QzzFragmentMonthIncomeBinding
import com.zx.mj.wztt.databinding.QzzFragmentSignRecordBinding
import com.zx.mj.wztt.databinding.QzzFragmentWithdrawMainBinding
import com.fenvevan.news.module.me.info.IdVerifyFragment
import com.fenvevan.news.utils.screenshotDirectory
import com.fenvevan.news.module.me.info.PersonInfoFragment
import com.fenvevan.news.module.me.invite.InviteFragment
import com.fenvevan.news.module.me.invitecode.ApplyInviteCodeFragment
import com.fenvevan.news.module.me.service.ServiceFragment
import com.fenvevan.news.module.login.sms.SmsBindOrLoginFragment
import com.fenvevan.news.module.me.withdraw.WithdrawFailedFragment
import com.fenvevan.news.module.me.withdraw.WithdrawFragment
import com.fenvevan.news.module.me.withdraw.WithdrawRecordFragment
import com.fenvevan.news.module.me.withdraw.WithdrawSuccessFragment
import com.fenvevan.news.module.msg.MsgCenterFragment
import com.fenvevan.news.module.msg.MsgListFragment
import com.fenvevan.news.module.task.TaskExchangeFragment
import com.fenvevan.news.module.task.TaskIncomeFragment
import com.fenvevan.news.module.task.TaskRecordListFragment
import com.fenvevan.news.module.upgrade.PayFailedFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zx.mj.wztt.R
import com.valvozo.life.module.index.LifeIndexFragment
import com.valvozo.module.main.me.fans.FansSearchFragment
import com.zx.mj.wztt.databinding.QzzFragmentFansBinding
import com.zx.mj.wztt.databinding.QzzFragmentFansFilterBinding
import com.zx.mj.wztt.databinding.QzzFragmentFansSearchBinding
import com.zx.mj.wztt.databinding.QzzFragmentIncomeMainBinding
import com.zx.mj.wztt.databinding.QzzFragmentIncomeMineBinding
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zx.mj.wztt.databinding.QzzFragmentInviteBinding
import com.zx.mj.wztt.databinding.QzzFragmentMeBinding
import com.zx.mj.wztt.databinding.QzzFragmentMsgCenterBinding
import com.zx.mj.wztt.databinding.QzzFragmentTaskExchangeBinding
import com.zx.mj.wztt.databinding.QzzFragmentUpgradeBinding
import com.zx.mj.wztt.databinding.QzzFragmentTaskIncomeRecordBinding
import com.zx.mj.wztt.databinding.QzzFragmentWithdrawBinding
import com.zx.mj.wztt.databinding.QzzFragmentWithdrawFailedBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import com.valvozo.business.Business
import java.io.File
import kotlin.reflect.KClass

/** The Me tab and the money pages it opens: balances, exchange and withdrawals against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeTest : AppHarness() {

    /**
     * meTab sets this field, so every helper that reads it needs meTab to have run first in the
     * same test.
     */
    private lateinit var main: MainActivity

    /**
     * Returns every fragment, each followed by its child fragments, recursively.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Takes the last fragment of the type that has a view and is not `after`. Passing an earlier
     * instance as `after` makes the wait skip it until a newly opened one exists. The cast cannot
     * fail, because only instances of the type pass the filter.
     */
    private fun <T : Fragment> shown(type: KClass<T>, after: Fragment? = null): T = waitFor("${type.simpleName}") {
        all(main.supportFragmentManager).lastOrNull { type.isInstance(it) && it !== after && it.view != null }
    }.let { type.java.cast(it) }

    /** The user (a WeChat-login user without a phone when [phone] is null) logs in with this much cash and opens the Me tab. */
    private fun meTab(phone: String?, cash: Double): QzzFragmentMeBinding {
        // The activity starts before the login, so the screens pick up the logged-in user
        // afterwards.
        main = startMain()
        // With no phone, the server creates a WeChat-only account holding the cash and returns its
        // session id for the login. With a phone, the account is created, credited and then logged
        // in by phone.
        if (phone == null) login(sessionId = server.wechatOnlyLogin(cash)) else {
            server.login(phone)
            server.addCash(phone, cash)
            login(phone)
        }
        // The Me tab is taken as the bar's last item, which needs the bar's menu to be filled
        // first.
        val bar = waitFor("bottom tabs") { main.findViewById<BottomNavigationView>(R.id.navigationView)?.takeIf { it.menu.size() > 0 } }
        bar.selectedItemId = bar.menu.getItem(bar.menu.size() - 1).itemId
        return QzzFragmentMeBinding.bind(shown(MeFragment::class).requireView())
    }

    /**
     * Looks the id up in the latest showing dialog; the resource entry name only labels the wait.
     */
    private fun dialog(id: Int): View = waitFor("dialog with ${main.resources.getResourceEntryName(id)}") {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id)
    }

    /**
     * showedToast checks every toast shown so far, not only the latest, so a toast that a later
     * one replaced still matches.
     */
    private fun toast(text: String) = waitFor("toast $text") { Unit.takeIf { ShadowToast.showedToast(text) } }

    /**
     * Holds only until the adapter reports exactly `count` items; a larger count keeps it waiting.
     */
    private fun rows(recycler: RecyclerView, count: Int) = waitFor("$count rows") { Unit.takeIf { recycler.adapter?.itemCount == count } }

    @Test
    fun meTabShowsTheUsersBalancesAndEachEntryOpensItsScreen() {
        val phone = "13800000101"
        val me = meTab(phone, 12.5)
        // The 12.5 cash is shown with two decimals as 12.50; the nickname asserted next ends in
        // this phone's last four digits.
        waitFor("balance") { Unit.takeIf { me.withdrawAmount.text == "12.50" } }
        assertEquals("用户0101", me.nickname.text)
        val code = me.inviteCode.text.toString()
        // The first click masks the code as six asterisks, and the second shows the same code
        // again.
        me.inviteCodeHide.performClick()
        assertEquals("******", me.inviteCode.text)
        me.inviteCodeHide.performClick()
        assertEquals(code, me.inviteCode.text)
        me.inviteCodeCopy.performClick()
        assertEquals(code, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        // Each entry is clicked and the test waits for its screen. The upgrade entry opens the
        // upgrade package's TaskIncomeFragment, a different class from the task one above it.
        mapOf<View, KClass<out Fragment>>(
            me.userInfo to PersonInfoFragment::class, me.inviteLayout to InviteFragment::class, me.fans to FansFragment::class,
            me.passwordApply to ApplyInviteCodeFragment::class, me.moneyLayout to TaskIncomeFragment::class,
            me.withdrawClickArea to WithdrawFragment::class, me.service to ServiceFragment::class,
            me.upgrade to com.fenvevan.news.module.upgrade.TaskIncomeFragment::class,
        ).forEach { (entry, screen) ->
            entry.performClick()
            shown(screen)
        }
    }

    @Test
    fun exchangeConvertsGoldAtTheServersRateAndIsRecorded() {
        val phone = "13800000102"
        val me = meTab(phone, 0.0)
        // Gold is earned through the API under runBlocking, so the income page has 100 golds to
        // show.
        runBlocking { apiRetry { applyGolds("t_read", "news-1") } } // the gold comes from a task reward, as the app earns it
        me.moneyLayout.performClick()
        val income = QzzFragmentTaskIncomeRecordBinding.bind(shown(TaskIncomeFragment::class).requireView())
        waitFor("golds") { Unit.takeIf { income.qzzTaskGolds.text == "100" } }
        income.qzzTaskExchange.performClick()
        val exchange = QzzFragmentTaskExchangeBinding.bind(shown(TaskExchangeFragment::class).requireView())
        // Exchanging all 100 golds gives 0.01 yuan, which the dialog, the server's gold count of 0
        // and its cash of 0.01 all confirm.
        exchange.qzzExchangeAll.performClick()
        exchange.qzzExchangeSubmit.performClick()
        assertEquals("0.01", (dialog(R.id.qzz_dialog_gold_exchange_amount) as TextView).text)
        dialog(R.id.qzz_dialog_gold_exchange_confirm).performClick()
        toast("兑换成功")
        assertEquals(0, server.golds(phone))
        assertEquals(0.01, server.cash(phone), 1e-9)
        // The record lists that already exist are noted, so the wait below accepts only a new list
        // with type 7 and a view.
        val before = all(main.supportFragmentManager).filterIsInstance<TaskRecordListFragment>()
        me.moneyLayout.performClick()
        val exchanges = waitFor("exchange records") {
            all(main.supportFragmentManager).lastOrNull { it is TaskRecordListFragment && it !in before && it.arguments?.getInt("type") == 7 && it.view != null }
        }
        rows(exchanges.requireView().findViewById(R.id.qzz_task_record_recycler), 1)
    }

    /** Amount, tax quote, confirm; the server's answer decides the next page or dialog. */
    private fun submit(withdraw: QzzFragmentWithdrawBinding, amount: String) {
        withdraw.editor.setText(amount)
        withdraw.submit.performClick()
        dialog(R.id.qzz_dialog_withdraw_info_confirm).performClick()
    }

    @Test
    fun withdrawalLowersTheBalanceAndIsRecordedAndTooSmallOrUncoveredAmountsAreRefused() {
        val phone = "13800000103"
        // The server account has a WeChat id, a real name and an ID number before the app logs in,
        // so the withdrawal meets every account check.
        server.login(phone)
        server.account(phone, "wx-103", "张三", "110101199001011234")
        val me = meTab(phone, 5.0)
        waitFor("balance") { Unit.takeIf { me.withdrawAmount.text == "5.00" } }
        me.withdrawClickArea.performClick()
        val page = shown(WithdrawFragment::class)
        val withdraw = QzzFragmentWithdrawBinding.bind(page.requireView())
        withdraw.editor.setText("1.2.3") // a pasted amount with two dots is refused
        // The text with two dots is dropped, which leaves the field empty.
        assertEquals("", withdraw.editor.text.toString())
        // 0.1 is below the 0.30 minimum, so the app refuses it with a toast and no dialog opens.
        withdraw.editor.setText("0.1")
        withdraw.submit.performClick()
        toast("高于0.30元才能提现！")
        submit(withdraw, "2")
        shown(WithdrawSuccessFragment::class)
        // 5.00 minus the 2 withdrawn leaves 3.00 on the server.
        assertEquals(3.0, server.cash(phone), 1e-9)
        me.withdrawClickArea.performClick()
        // The last record page present when the call is made is excluded, so the wait takes a
        // newly opened page.
        val records = shown(WithdrawRecordFragment::class, all(main.supportFragmentManager).filterIsInstance<WithdrawRecordFragment>().lastOrNull())
        rows(records.requireView().findViewById(R.id.qzz_withdraw_record_recycler), 1)
        // The page offers the 3 yuan the Me tab showed; meanwhile a withdrawal elsewhere leaves 1: the server refuses.
        val again = QzzFragmentWithdrawBinding.bind(shown(WithdrawFragment::class, page).requireView())
        // A withdrawal of 2.0 made through the API takes the server from 3.0 to 1.0 while the page
        // still offers 3.0. The app's request for 2 is then refused, and the balance stays at 1.0.
        runBlocking { apiRetry { withdrawApply(1, 2.0, null, null, 5) } }
        again.editor.setText("2")
        again.submit.performClick()
        assertEquals("余额不足", QzzFragmentWithdrawFailedBinding.bind(shown(WithdrawFailedFragment::class).requireView()).reason.text)
        assertEquals(1.0, server.cash(phone), 1e-9)
    }

    @Test
    fun withdrawWithoutAPhoneAsksToBindOne() {
        // A null phone makes a WeChat-only user, so submitting asks for a phone and opens the SMS
        // bind-or-login screen.
        val me = meTab(null, 5.0)
        waitFor("balance") { Unit.takeIf { me.withdrawAmount.text == "5.00" } }
        me.withdrawClickArea.performClick()
        submit(QzzFragmentWithdrawBinding.bind(shown(WithdrawFragment::class).requireView()), "1")
        toast("绑定手机号才能提现")
        shown(SmsBindOrLoginFragment::class)
    }

    @Test
    fun withdrawErrorsAskForTheMissingAccountStep() {
        val phone = "13800000104"
        // This account has no WeChat id, real name or ID number on the server, so each submit
        // below stops at the next missing step.
        val me = meTab(phone, 5.0)
        waitFor("balance") { Unit.takeIf { me.withdrawAmount.text == "5.00" } }
        me.withdrawClickArea.performClick()
        val withdraw = QzzFragmentWithdrawBinding.bind(shown(WithdrawFragment::class).requireView())
        submit(withdraw, "1") // WeChat, none bound
        toast("绑定微信号才能提现")
        // Choosing Alipay gets past the WeChat check, and the next submit stops at the real-name
        // check.
        withdraw.alipaySelect.performClick()
        submit(withdraw, "1") // no real name
        assertEquals("实名认证", (dialog(R.id.title_text) as TextView).text)
        dialog(R.id.close_button).performClick()
        // The account gains a real name but still has no ID number, which the next submit asks
        // for.
        server.account(phone, "", "张三", "")
        submit(withdraw, "1") // real name without the ID number the tax platform needs
        assertEquals("温馨提示", (dialog(R.id.qzz_dialog_verify_notice_title) as TextView).text)
        dialog(R.id.qzz_dialog_verify_notice_select).performClick() // agrees to the tax terms, then verifies again
        dialog(R.id.qzz_dialog_verify_notice_btn).performClick()
        shown(IdVerifyFragment::class)
        server.account(phone, "", "张三", "110101199001011234")
        submit(withdraw, "1") // no Alipay account: the editor binds one with the SMS code
        // The rootView of the code button gives the dialog's whole view tree, so its other fields
        // are found from it.
        val editor = dialog(R.id.qzz_dialog_alipay_get_code).rootView
        editor.findViewById<View>(R.id.qzz_dialog_alipay_get_code).performClick()
        // The code sent to the phone is read back from the server and typed in as the user would.
        val code = waitFor("SMS code") { server.sentCode(phone) }
        editor.findViewById<TextView>(R.id.qzz_dialog_alipay_account_editor).text = "zhangsan@example.com"
        editor.findViewById<TextView>(R.id.qzz_dialog_alipay_code_editor).text = code
        editor.findViewById<View>(R.id.qzz_dialog_alipay_confirm).performClick()
        toast("保存成功")
        submit(withdraw, "1")
        shown(WithdrawSuccessFragment::class)
        // Once every step is done, 5.00 minus 1 leaves 4.00.
        assertEquals(4.0, server.cash(phone), 1e-9)
    }

    @Test
    fun messagesAreListedReadAndCleared() {
        meTab("13800000105", 0.0)
        // The message button sits on the life page, whose fragment still has a view while the Me
        // tab is showing.
        shown(LifeIndexFragment::class).requireView().findViewById<View>(R.id.tvMsg).performClick() // the life header's message button
        val centre = QzzFragmentMsgCenterBinding.bind(shown(MsgCenterFragment::class).requireView())
        waitFor("unread count") { Unit.takeIf { centre.unreadNum.text == "2条未读" } }
        assertEquals("欢迎使用", centre.sysLastInfo.text)
        centre.sysLayout.performClick()
        val list = shown(MsgListFragment::class)
        rows(list.requireView().findViewById(R.id.qzz_msg_recycler), 1)
        // Back returns to the message centre, whose binding is used again below.
        main.onBackPressed()
        centre.clearUnread.performClick()
        // Clearing marks every message read: the count drops to 0 and the unread marker is hidden.
        waitFor("all read") { Unit.takeIf { centre.unreadNum.text == "0条未读" && !centre.activityUnreadFlag.isShown } }
    }

    @Test
    fun fansShowTheServersCountsListsAndSearchFindsAFan() {
        val me = meTab("13800000106", 0.0)
        me.fans.performClick()
        val fans = QzzFragmentFansBinding.bind(shown(FansFragment::class).requireView())
        // The three counts must match 3 fans in total, 2 valid and 1 today; the list with type 1
        // then shows 2 rows.
        waitFor("fan counts") { Unit.takeIf { fans.mineTotalCount.text == "3" && fans.mineValidCount.text == "2" && fans.mineTodayCount.text == "1" } }
        val direct = all(main.supportFragmentManager).filterIsInstance<ListFansFragment>().first { it.arguments?.getInt("type") == 1 }
        rows(direct.requireView().findViewById(R.id.qzz_fans_recycler), 2)
        fans.fansMineFilter.performClick() // direct fans who joined this month, by reward
        val filter = QzzFragmentFansFilterBinding.bind(shown(FansFilterFragment::class).requireView())
        // Choosing reward as the sort and this month as the period leaves one matching fan in the
        // filter's list.
        filter.moneyText.performClick()
        filter.thisMonthText.performClick()
        filter.confirmText.performClick()
        rows(filter.recycler, 1)
        fans.mineSearchButton.performClick()
        val search = QzzFragmentFansSearchBinding.bind(shown(FansSearchFragment::class).requireView())
        search.qzzFansSearchContent.setText("小明")
        search.qzzFansSearchButton.performClick()
        rows(search.qzzFansSearchRecycler, 1)
        // The first search row's title is the fan found by the keyword.
        assertEquals("小明", search.qzzFansSearchRecycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_3_mefans_tv_title).text)
    }

    @Test
    fun upgradeShowsTheServersConditionsAndAnUnpaidPurchaseEndsOnPayFailed() {
        val me = meTab("13800000107", 0.0)
        me.upgrade.performClick()
        val upgrade = QzzFragmentUpgradeBinding.bind(shown(com.fenvevan.news.module.upgrade.TaskIncomeFragment::class).requireView())
        waitFor("conditions") { Unit.takeIf { upgrade.conditionText.text.toString() == "直邀粉丝达到5人\n累计收益达到10.0元" } }
        upgrade.upgradeButton.performClick()
        // This user meets neither condition, so the upgrade button is refused; buying is tried
        // next.
        toast("未达到升级条件")
        upgrade.qzzUpgradeBuyBtn.performClick()
        // WeChat's answer to the pay request (as WXPayEntryActivity hands it on): not paid.
        waitFor("pay failed page") {
            // The failed answer is posted again on each poll until PayFailedFragment exists, so a
            // post made before the page listens is repeated.
            LiveEventBus.get("qzz_pay_by_wx_result", Any::class.java).post(PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM })
            all(main.supportFragmentManager).lastOrNull { it is PayFailedFragment }
        }
    }

    @Test
    fun incomeListsAndDetailsShowTheServersRows() {
        // The returned session is used to earn sign-in gold and to exchange 100 golds for 0.01
        // yuan before the app logs in.
        val session = server.login("13800000108") // 0.01 yuan of income before the app logs in
        runBlocking { apiRetry { applyGolds("t_cj_supsign", "sign-1", session) }; apiRetry { goldExchange(100, 2, session) } }
        val me = meTab("13800000108", 0.0)
        // The period estimates are 我的收益's own-income figures (below); 已兑换 is the gold exchanged.
        waitFor("estimates") {
            // Today and this month show the 0.01, yesterday and last month show 0.0, and the last
            // field shows the 100 golds exchanged.
            listOf(me.estimateToday, me.estimateYesterday, me.estimateThisMonth, me.estimateLastMonth, me.exchange).map { it.text.toString() }
                .takeIf { it == listOf("0.01", "0.0", "0.01", "0.0", "100") }
        }
        me.income.performClick()
        val income = QzzFragmentIncomeMainBinding.bind(shown(IncomeMainFragment::class).requireView())
        // There is one income row, and the total is 0.01. Its details open one branch row, whose
        // dialog shows +0.01.
        rows(income.qzzIncomeMainList, 1)
        assertEquals("0.01", income.qzzIncomeMainTotal.text)
        income.qzzIncomeMainList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_income_main_details).performClick()
        val branch = shown(IncomeBranchFragment::class).requireView().findViewById<RecyclerView>(R.id.qzz_income_branch_recycler)
        rows(branch, 1)
        branch.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_income_branch).performClick()
        assertEquals("+0.01", (dialog(R.id.tv_profit) as TextView).text)
        // 我的收益 from the period estimates: the own income tab first, the fans' (one joined yesterday) beside it.
        me.estimateToday.performClick()
        val mine = QzzFragmentIncomeMineBinding.bind(shown(IncomeMineFragment::class).requireView())
        // Both the tab count and the pager's child count must reach 2 before the current tab is
        // read.
        waitFor("income tabs") { Unit.takeIf { mine.incomeTab.tabCount == 2 && mine.incomeViewPager.childCount == 2 } }
        assertEquals("个人收益" to "0.01", mine.incomeTab.getTabAt(mine.incomeViewPager.currentItem)!!.text to mine.thisMonthVerify.text)
        // The fans page is the pager's second child; tapping its yesterday title shows a count of
        // 1.
        val fans = (mine.incomeViewPager.getChildAt(1) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        fans.findViewById<View>(R.id.qzz_income_mine_yesterday_title).performClick()
        assertEquals("1", fans.findViewById<TextView>(R.id.qzz_income_estimate_num).text)
        // Pages that only their routes open: the month's income, the sign-in gold, the withdrawable overview.
        Business.go("/valvozo/module/main/me/fragment/month/income")
        // The month page shows the total with three decimals, so 0.01 appears as 0.010.
        val month = QzzFragmentMonthIncomeBinding.bind(shown(MonthIncomeFragment::class).requireView())
        rows(month.monthIncomeRecycler, 1)
        assertEquals("0.010", month.monthIncomeTotal.text) // the total income
        Business.go("/valvozo/module/main/me/activity/sign/record")
        rows(QzzFragmentSignRecordBinding.bind(shown(SignRecordFragment::class).requireView()).recyclerView, 1)
        Business.go("/qzz/withdraw/main")
        rows(QzzFragmentWithdrawMainBinding.bind(shown(WithdrawMainFragment::class).requireView()).recycler, 2) // and the notice
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inviteRendersAPosterWithTheDownloadQrAndSavesIt() {
        val me = meTab("13800000109", 0.0)
        me.invite.performClick()
        val invite = QzzFragmentInviteBinding.bind(shown(InviteFragment::class).requireView())
        // The list holds two posters; the one the share button renders is saved under the file
        // name ending in 0.
        rows(invite.inviteRecycler, 2)
        invite.inviteShareCustomPoster.performClick()
        dialog(R.id.share_save).performClick()
        val saved = File(screenshotDirectory(), "qzz_inviate_poster0.jpg")
        // The file is decoded only once it has bytes, and the wait continues until decoding
        // returns a bitmap.
        val poster = waitFor("saved poster") { saved.takeIf { it.length() > 0 }?.inputStream()?.use { BitmapFactory.decodeStream(it) } }
        assertEquals(main.resources.displayMetrics.widthPixels, poster.width) // the whole poster, as wide as the screen
        // Copies every pixel row by row, with the stride equal to the width, into the array zxing
        // reads.
        val pixels = IntArray(poster.width * poster.height).also { poster.getPixels(it, 0, poster.width, 0, 0, poster.width, poster.height) }
        // TRY_HARDER makes zxing search the whole poster for the QR code, whose text must equal
        // the harness's downloadUrl.
        val qr = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(poster.width, poster.height, pixels))), mapOf(DecodeHintType.TRY_HARDER to true))
        assertEquals(downloadUrl, qr.text)
    }
}
