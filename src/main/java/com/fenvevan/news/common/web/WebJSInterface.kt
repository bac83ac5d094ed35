package com.fenvevan.news.common.web

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.valvozo.business.Business
import com.zx.common.base.BaseFragment
import com.zx.common.utils.launchWithSecondaryThread
import com.zx.common.utils.toWeakReference
import java.lang.ref.WeakReference

/**
 * 网页统一页面的 JS 接口（window.ypjPlugin）。每个方法在页面所属 fragment 的主线程协程里执行，
 * fragment 已销毁时调用被忽略。
 */
class WebJSInterface(fragment: BaseFragment, webViewGetter: WebViewGetter) {
    private val fragmentRef: WeakReference<BaseFragment> = fragment.toWeakReference()
    val webViewRef: WeakReference<WebViewGetter> = webViewGetter.toWeakReference()
    private val share = WebJSInterfaceShare(fragment)

    private fun launch(block: suspend (BaseFragment) -> Unit) {
        val fragment = fragmentRef.get() ?: return
        fragment.launchWithSecondaryThread { block(fragment) }
    }

    @Keep
    @JavascriptInterface
    fun checkVersion() = launch { updateVersion(it) }

    @Keep
    @JavascriptInterface
    fun refreshUserInfo() = launch { updateUserInfo() }

    @Keep
    @JavascriptInterface
    fun login() = launch { loginWebJs() }

    @Keep
    @JavascriptInterface
    fun pay(content: String, payType: String) = launch { payWebJs(content, payType) }

    @Keep
    @JavascriptInterface
    fun openAd() = launch { openAdEx(it) }

    @Keep
    @JavascriptInterface
    fun openPlatform(url: String?, platform: String) = launch { openPlatformUrl(url, platform, it) }

    @Keep
    @JavascriptInterface
    fun openUrl(title: String, url: String) = launch {
        Business.navigateWithFragment(it, "/valvozo/common/fragment/web") { openUrlPage(title, url) }
    }

    @Keep
    @JavascriptInterface
    fun authTaobao() = launch { tbAuth() }

    @Keep
    @JavascriptInterface
    fun authPdd() = launch { pddAuth() }

    @Keep
    @JavascriptInterface
    fun shareWeb(url: String?, imageUrl: String?, title: String?, text: String?, dialogTitle: String?) =
        share.shareAllRound(url, imageUrl, title, text, dialogTitle)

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
