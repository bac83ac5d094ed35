package com.fenvevan.news

import android.content.ClipboardManager
import android.content.Intent
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.fenvevan.news.bridge.taobao.TaobaoAuthorizeActivity
import com.valvozo.life.module.elm.ElmFragment
import com.valvozo.life.epoxy.LifeBodyView
import com.valvozo.life.module.fresh.ElmFreshFragment
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.fenvevan.news.utils.screenshotDirectory
import java.io.File
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fenvevan.news.module.MainActivity
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.module.life.oil.OilFragment
import com.valvozo.life.module.local.LocalLifeIndexFragment
import com.youth.banner.Banner
import com.zx.mj.wztt.databinding.QzzFragmentLifePromoteBinding
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.fenvevan.news.module.life.promote.PromoteFragment
import com.fenvevan.news.module.login.LoginFragment
import com.valvozo.business.Business
import com.valvozo.life.epoxy.LifeIndexPageView
import com.valvozo.life.module.bizSearch.BizSearchFragment
import com.valvozo.life.module.dida.DiDaFragment
import com.valvozo.life.module.index.LifeIndexFragment
import com.valvozo.life.module.meituan.MeiTuanFragment
import com.valvozo.life.module.mttg.MTTGFragment
import com.valvozo.life.module.mthb.MeiTuanRedPacketBusinessFragment
import com.valvozo.life.module.mthb.MeiTuanRedPacketFragment
import com.valvozo.business.module.ImageFragment
import com.valvozo.life.module.biz.WebBizFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.robolectric.shadows.ShadowDialog
import com.valvozo.life.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The life tab and the life-service screens, reached as a user reaches them, with data from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LifeTest : AppHarness() {

    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Each test starts logged out (the user is kept in statics between tests). */
    @Before
    fun loggedOut() {
        Business.resetUser()
        ApiInterface.sessionId = ""
    }

    /** The app started on the life tab, as the user first sees it. */
    private fun startOnLifeTab(): MainActivity = startMain().also { it.page<LifeIndexFragment>() }

    /** The shown fragment of this class, once its view is on screen. */
    private inline fun <reified T : Fragment> MainActivity.page(): T =
        waitFor(T::class.java.simpleName) { all(supportFragmentManager).filterIsInstance<T>().lastOrNull { it.view?.isShown == true } }

    /** The shown view under this one whose text is [text] (or holds it, when [part]). */
    private fun View.text(text: String, part: Boolean = false): View? =
        all(this).firstOrNull { it.isShown && it is TextView && (it.text.toString() == text || part && it.text.contains(text)) }

    private fun Fragment.waitText(text: String, part: Boolean = false): View =
        waitFor("\"$text\" on ${javaClass.simpleName}") { view?.text(text, part) }

    /** The item (an Epoxy view) that holds this text. */
    private fun View.item(): View = if (hasOnClickListeners()) this else (parent as View).item()

    @Test
    fun lifeTabShowsServerPageTypesAndActionsForALoggedOutUser() {
        val main = startMain()
        val life = main.page<LifeIndexFragment>()
        life.waitText("未登录")
        life.waitText("美团外卖")
        val page = life.requireView().findViewById<LifeIndexPageView>(R.id.indexPageView)
        // singleImage, banner, two cards, singleList: one model each, as the server's page config gives them.
        waitFor("page config blocks") { Unit.takeIf { page.topController.adapter.itemCount == 5 } }
        life.waitText("出行").item().performClick()
        life.waitText("嘀嗒出行")
        life.requireView().findViewById<View>(R.id.tvSearch).performClick()
        main.page<BizSearchFragment>()
    }

    @Test
    fun searchFindsActionsAndAnEmptyKeywordIsRefusedByTheServer() {
        login()
        val main = startOnLifeTab()
        Business.go("/life/biz_search")
        val search = main.page<BizSearchFragment>()
        search.requireView().findViewById<View>(R.id.btnSearch).performClick()
        waitFor("server refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "请输入搜索关键字" } }
        search.requireView().findViewById<EditText>(R.id.etSearch).setText("返现")
        search.requireView().findViewById<View>(R.id.btnSearch).performClick()
        search.waitText("嘀嗒出行")
        search.waitText("美团团购").item().performClick()
        main.page<MTTGFragment>().waitText("推广赚钱")
    }

    @Test
    fun cashbackPageShowsTheUsersLinksAndOpensTheBrowserWithoutTheApp() {
        login()
        val main = startMain()
        val life = main.page<LifeIndexFragment>()
        life.waitText("赚钱，是最体面的生活方式")
        life.waitText("美团外卖").item().performClick()
        val meituan = main.page<MeiTuanFragment>()
        meituan.waitText("领券点外卖").performClick()
        val opened = waitFor("browser") { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.startsWith(server.baseUrl() + "h5/shop?name=mt&uid="))
        meituan.waitText("推广赚钱").performClick()
        // The short link the promote page's QR code holds leads to the same cashback page.
        val short = URL(main.page<PromoteFragment>().qrcode).openConnection() as HttpURLConnection
        short.instanceFollowRedirects = false
        assertEquals(302 to opened.dataString, short.responseCode to short.getHeaderField("Location"))
    }

    /** Signed in to Taobao (Baichuan stand-in), the user authorizes on Taobao's page; then both Ele.me pages open. */
    @Test
    fun eleMeAndFreshPagesOpenOnceTheUserAuthorizedTaobao() {
        login()
        val main = startMain()
        AlibcLogin.getInstance().setLogin(true)
        try {
            Business.go("/life/elm")
            val intent = waitFor("authorize screen") {
                shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == TaobaoAuthorizeActivity::class.java.name }
            }
            val auth = Robolectric.buildActivity(TaobaoAuthorizeActivity::class.java, intent).setup().get()
            val page = all(auth.window.decorView).filterIsInstance<WebView>().first().let { shadowOf(it).lastLoadedUrl }
            URL(page).readText() // the page loads as the web view would: the signed-in account grants
            auth.finish()
            // Each page's QR picture loads (the server's image of the short link), which enables "推广赚钱".
            val qrShown = { page: Fragment ->
                waitFor("QR on ${page.javaClass.simpleName}") {
                    all(page.requireView()).filterIsInstance<LifeBodyView>().firstOrNull()
                        ?.takeIf { it.findViewById<ImageView>(R.id.imageDecode).drawable != null && it.findViewById<View>(R.id.btnSecond).isEnabled }
                }
            }
            Business.go("/life/elm")
            qrShown(main.page<ElmFragment>())
            Business.go("/life/fh")
            qrShown(main.page<ElmFreshFragment>())
        } finally {
            AlibcLogin.getInstance().setLogin(false)
        }
    }

    @Test
    fun loggedOutUserIsSentToLoginFirst() {
        val main = startOnLifeTab()
        Business.go("/life/dida")
        main.page<LoginFragment>()
        assertTrue(all(main.supportFragmentManager).none { it is DiDaFragment })
    }

    @Test
    fun redPacketCardIsPaidThroughWeChatThenListedAsTheUsers() {
        val phone = "13800000004"
        installWeChat()
        login(phone)
        val main = startOnLifeTab()
        Business.go("/life/mthb")
        val cards = main.page<MeiTuanRedPacketFragment>()
        cards.waitText("购买规则")
        Business.go("/life/mthb/business?cardId=mt5") // as the card's click opens it
        val buy = main.page<MeiTuanRedPacketBusinessFragment>()
        buy.requireView().findViewById<View>(R.id.btnConfirm).performClick() // no number yet
        waitFor("wrong number") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "请输入正确的手机号" } }
        // Back from the back stack the page has a new view, whose phone field confirm reads.
        recreateView(buy)
        buy.requireView().findViewById<EditText>(R.id.etNum1).setText(phone)
        buy.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        val dialog = waitFor("confirm dialog") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.tvDesc)?.text?.contains("3.9元") == true }
        }
        dialog.findViewById<View>(R.id.btnRight).performClick()
        // The pay request goes to WeChat: its pay notice reaches the server, its answer the app (as WXPayEntryActivity hands it on).
        waitFor("WeChat order") { server.payLifeOrders(phone).takeIf { it == 1 } }
        waitFor("paid") {
            LiveEventBus.get("qzz_pay_by_wx_result", Any::class.java).post(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
            ShadowToast.getTextOfLatestToast()?.takeIf { it == "支付成功" }
        }
        main.page<MeiTuanRedPacketFragment>().refreshLayout.autoRefresh() // pulled down
        cards.waitText("5元美团外卖红包卡 × 1", part = true)
        cards.waitText("查看教程").item().performClick()
        main.page<ImageFragment>().waitText("美团APP")
    }

    @Test
    fun localLifeShowsTheServersIconsAndBanner() {
        login()
        val main = startOnLifeTab()
        Business.go("/local/index")
        val local = main.page<LocalLifeIndexFragment>()
        for (recreated in listOf(false, true)) {
            // Back from the back stack the page has a new view, which shows the same.
            if (recreated) recreateView(local)
            // Two spacers around the server's four icons.
            waitFor("icons") { Unit.takeIf { local.requireView().findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount == 6 } }
            waitFor("banner pages") { Unit.takeIf { local.requireView().findViewById<Banner<*, *>>(R.id.banner)?.realCount == 2 } }
        }
    }

    @Test
    fun promotePageShowsTheServersPostersThenSavesAndSharesOneToWeChat() {
        login()
        val main = startOnLifeTab()
        Business.go("/valvozo/module/main/life/fragment/promote?platform=mt")
        val promote = main.page<PromoteFragment>()
        val binding = QzzFragmentLifePromoteBinding.bind(promote.requireView())
        waitFor("posters") { Unit.takeIf { binding.promoteRecycler.adapter?.itemCount == 2 } }
        promote.waitText("复制美团外卖返现链接")
        // No header image: the page shows the promotion text with the user's short link, and the button copies it.
        val desc = promote.waitText(server.baseUrl() + "s/mt", part = true).let { (it as TextView).text.toString() }
        binding.promoteCopyShareUrl.performClick()
        assertEquals(desc, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        // The poster saved, then shared to a WeChat friend and to moments; the page refuses taps for 1 s, and for 4 s more
        // after a share, by the wall clock.
        val shareBy = { button: Int ->
            binding.promoteShareCustomPoster.performClick()
            waitFor("share dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(button) }.performClick()
        }
        shareBy(R.id.share_save)
        waitFor("poster saved") { File(screenshotDirectory(), "qzz_promote_poster_mt_0.jpg").takeIf { it.length() > 0 } }
        Thread.sleep(1000)
        for ((platform, button) in listOf(Wechat.NAME to R.id.share_wechat, WechatMoments.NAME to R.id.share_moments)) {
            if (platform == WechatMoments.NAME) Thread.sleep(5000)
            ShareSDK.getPlatform(platform).shared = null
            shareBy(button)
            val poster = waitFor("poster shared to $platform") { ShareSDK.getPlatform(platform).shared }
            assertEquals(Platform.SHARE_IMAGE to true, poster.shareType to (poster.imageData!!.width > 0))
        }
    }

    @Test
    fun oilPageLoadsTheUsersH5PageWithTheCzbBridge() {
        login()
        val main = startOnLifeTab()
        Business.go("/valvozo/module/main/life/fragment/oil")
        val oil = main.page<OilFragment>()
        val web = waitFor("oil page") { all(oil.requireView()).filterIsInstance<WebView>().firstOrNull()?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(server.baseUrl() + "static/life/oil.html?uid="))
        val czb = shadowOf(web).getJavascriptInterface("czb") as OilFragment.CustomNavigationJsObject
        czb.startNavigate("39.90", "116.40", "39.91", "116.42") // no map app here
        waitFor("fallback") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "请先安装百度/腾讯/高德地图" } }
    }

    @Test
    fun serviceActionOpensTheUsersBusinessPageWhosePosterIsShared() {
        login()
        val main = startOnLifeTab()
        Business.go("/life/requestBiz?platform=hf&shouldLogin=true") // the 话费充值 action
        val page = main.page<WebBizFragment>()
        val web = waitFor("business page") { all(page.requireView()).filterIsInstance<WebView>().firstOrNull()?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(server.baseUrl() + "h5/shop?name=hf&uid="))
        // Its share: the WeChat chooser, then its poster (top image and the QR of its short link) to a WeChat friend.
        val friend = ShareSDK.getPlatform(Wechat.NAME)
        friend.shared = null
        // The title bar shows once it is drawn at the top, which Robolectric's frames don't report: its button is tapped.
        all(page.requireView()).first { it is TextView && it.text == "分享" }.performClick()
        waitFor("WeChat chooser") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tvShareToFriend) }.performClick()
        val poster = File(waitFor("poster shared to a WeChat friend") { friend.shared }.imagePath)
        assertTrue(poster.length() > 0)
    }
}
