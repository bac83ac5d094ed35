/*
 * A JavaScript bridge whose exposed methods forward to handler functions in this package or to the
 * share helper. Calls that need the screen go through launch, which looks up the fragment through
 * a weak reference and drops the call once that reference is empty. Answers go back to the page
 * only through callJs, which resolves the WebView holder through a second weak reference at the
 * moment it is called.
 */
package com.fenvevan.news.common.web

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.web.loginWebJs as loginHandler
import com.fenvevan.news.common.web.payWebJs as payHandler
import com.fenvevan.news.common.web.pddAuth as pddAuthHandler
import com.fenvevan.news.common.web.tbAuth as tbAuthHandler
import com.fenvevan.news.common.web.updateUserInfo as updateUserInfoHandler
import com.valvozo.business.Business
import com.zx.common.base.BaseFragment
import com.zx.common.utils.launchWithSecondaryThread
import com.zx.common.utils.toWeakReference
import java.lang.ref.WeakReference

/**
 * 网页统一页面的 JS 接口（window.ypjPlugin）。每个方法在页面所属 fragment 的主线程协程里执行，
 * fragment 已销毁时调用被忽略。方法名即各处理函数的名字。
 */
class WebJSInterface(fragment: BaseFragment, webViewGetter: WebViewGetter) {
    /**
     * This reference is weak, so the bridge object does not keep the fragment reachable. launch
     * reads it again on every call.
     */
    private val fragmentRef: WeakReference<BaseFragment> = fragment.toWeakReference()
    /**
     * This reference is public. callJs resolves it each time and skips the call if the holder is
     * gone.
     */
    val webViewRef: WeakReference<WebViewGetter> = webViewGetter.toWeakReference()
    /**
     * The share methods call this helper directly rather than through launch, so they never check
     * the fragment reference.
     */
    private val share = WebJSInterfaceShare(fragment)

    private fun launch(block: suspend (BaseFragment) -> Unit) {
        // The fragment is read into a local once and handed to the block, so the handler keeps a
        // usable fragment even if the weak reference clears while it runs.
        val fragment = fragmentRef.get() ?: return
        fragment.launchWithSecondaryThread { block(fragment) }
    }

    /** Calls the page's JS function [callback] (if given) with the two values. */
    private fun callJs(callback: String?, arg1: String, arg2: String?) {
        // A null or empty callback name means the page wants no answer. The call is also dropped
        // when the WebView holder has been collected.
        if (!callback.isNullOrEmpty()) webViewRef.get()?.withWebView(CallJSMethodCallback(callback, arg1, arg2))
    }

    @Keep
    @JavascriptInterface
    fun updateVersion() = launch { updateVersion(it) }

    @Keep
    @JavascriptInterface
    fun updateUserInfo() = launch { updateUserInfoHandler() }

    /**
     * The overload for pages that call with no argument forwards a null callback, so no answer is
     * sent.
     */
    @Keep
    @JavascriptInterface
    fun loginWebJs() = loginWebJs(null)

    /** [callback] gets (sessionId, user id) once a user is logged in. */
    @Keep
    @JavascriptInterface
    fun loginWebJs(callback: String?) = launch {
        // The login handler finishes first. The check below then decides whether the page hears
        // back.
        loginHandler()
        // The page is called back only if a user is logged in after the handler returns. A login
        // that did not complete gets no call.
        if (ApiInterface.isLoggedIn()) callJs(callback, ApiInterface.sessionId, ApiInterface.userDetailInfo?.id)
    }

    @Keep
    @JavascriptInterface
    fun payWebJs(content: String, payType: String) = launch { payHandler(content, payType) }

    @Keep
    @JavascriptInterface
    fun openAdEx() = launch { openAdEx(it) }

    @Keep
    @JavascriptInterface
    fun openPlatformUrl(url: String?, platform: String) = launch { openPlatformUrl(url, platform, it) }

    @Keep
    @JavascriptInterface
    fun openUrlPage(title: String, url: String) = launch {
        // Opens the shared web route. openUrlPage, run inside the navigation block, fills in the
        // route's arguments.
        Business.navigateWithFragment(it, "/valvozo/common/fragment/web") { openUrlPage(title, url) }
    }

    @Keep
    @JavascriptInterface
    fun openUrlPageAlt(title: String, url: String) = launch {
        // Opens the same route as openUrlPage, with the arguments filled in by openUrlPageAlt
        // instead.
        Business.navigateWithFragment(it, "/valvozo/common/fragment/web") { openUrlPageAlt(title, url) }
    }

    /** The page shows [title] when one is given, else the page's own title. */
    @Keep
    @JavascriptInterface
    fun openUrlTitle(url: String, title: String?) = launch {
        Business.navigateWithFragment(it, "/valvozo/common/fragment/web") {
            // "url" is the same argument key that WebFragment's route injector reads.
            put("url", url)
            setOptionalTitle(title)
        }
    }

    @Keep
    @JavascriptInterface
    fun tbAuth() = launch { tbAuthHandler() }

    @Keep
    @JavascriptInterface
    fun pddAuth() = launch { pddAuthHandler() }

    @Keep
    @JavascriptInterface
    fun shareAllRound(url: String?, imageUrl: String?, title: String?, text: String?, dialogTitle: String?) =
        share.shareAllRound(url, imageUrl, title, text, dialogTitle)

    /**
     * Called without a QR position, unlike sharePowerPoster.
     */
    @Keep
    @JavascriptInterface
    fun sharePoster(qrCode: String?, imageUrl: String, inviteCode: String?, desc: String?, type: String?, dialogTitle: String?) =
        share.sharePoster(qrCode, imageUrl, inviteCode, desc, type, dialogTitle)

    /**
     * 海报二维码的位置与大小按背景图比例给出（0~1）
     */
    @Keep
    @JavascriptInterface
    fun sharePowerPoster(qrCode: String?, imageUrl: String, desc: String?, dialogTitle: String?, xRatio: String?, yRatio: String?, sizeRatio: String?) =
        share.sharePoster(qrCode, imageUrl, null, desc, WebJsShareType.POWER.value, dialogTitle,
            QrPosition(xRatio?.toFloatOrNull(), yRatio?.toFloatOrNull(), sizeRatio?.toFloatOrNull()))
}
