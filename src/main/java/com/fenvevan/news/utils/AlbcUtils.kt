package com.fenvevan.news.utils

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Mock
import com.zx.common.utils.isNull

/**
 * 阿里百川SDK工具
 */
object AlbcUtils {
    /**
     * 获取阿里登录状态
     */
    fun isLoggedIn(): Boolean {
        return AlibcLogin.getInstance().isLogin
    }

    /**
     * Calls back true at once when already logged in; otherwise shows the login screen and reports
     * its outcome, recording failures with their code and message.
     */
    fun loginTaobao(callback: (Boolean) -> Unit) {
        AlibcLogin.getInstance().run {
            if (isLogin) {
                callback(true)
            } else {
                showLogin(object : AlibcLoginCallback {
                    override fun onFailure(code: Int, msg: String?) {
                        Mock.mock("auth_tb_failure")
                        Mock.mock(RuntimeException("淘宝SDK授权失败 code:$code msg:$msg"))
                        callback(false)
                    }

                    override fun onSuccess(code: Int, msg: String?, data: String?) {
                        Mock.mock("auth_tb_success")
                        callback(true)
                    }
                })
            }
        }
    }

    /**
     * 使用SDK打开商品
     */
    @IgnoreException
    fun openGoodsDetail(goodsId: String?, valvozoAppkey: String?, pid: String?) {
        // A null or empty id returns without opening anything.
        if (goodsId.isNullOrEmpty()) {
            return
        }

        val showParams = AlibcShowParams().apply {
            openType = OpenType.Native
            clientType = "taobao"
            backUrl = "alisdk://"
            nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD//失败时跳下载页
        }

        // The constructor gets empty strings; pid is then set from the argument, which may be
        // null.
        val valvozoParams = AlibcTaokeParams("", "", "").apply {
            this.pid = pid
            // valvozoAppkey is added only when non-empty, and extraParams is created first if it is
            // null, so the put cannot hit a null map.
            if (!valvozoAppkey.isNullOrEmpty()) {
                if (extraParams.isNull()) {
                    extraParams = LinkedHashMap()
                }
                extraParams["valvozoAppkey"] = valvozoAppkey
            }
        }
        val advParams: Map<String, String> = HashMap()

        // Opens over the current top activity. Both result callbacks are empty, so the caller
        // learns nothing about the outcome.
        AlibcTrade.openByBizCode(ActivityStackManager.getTopActivity(), AlibcDetailPage(goodsId),
            null, WebViewClient(),
            WebChromeClient(), "detail", showParams, valvozoParams, advParams,
            object : AlibcTradeCallback {
                override fun onTradeSuccess(alibcTradeResult: AlibcTradeResult?) {

                }

                override fun onFailure(code: Int, msg: String?) {

                }
            })

    }


    @IgnoreException
    fun openTaobaoUrl(
        webview: WebView?,
        taobaoUrl: String?,
        valvozoAppkey: String?,
        pid: String?,
        callback: ((Boolean) -> Unit) = {},
    ) {

        // Same settings as openGoodsDetail except the failure mode, which falls back to H5 instead
        // of the download page.
        val showParams = AlibcShowParams().apply {
            openType = OpenType.Native
            clientType = "taobao"
            backUrl = "alisdk://"
            nativeOpenFailedMode =
                AlibcFailModeType.AlibcNativeFailModeJumpH5//失败时打开H5
        }


        val valvozoParams = AlibcTaokeParams("", "", "").apply {
            this.pid = pid
            if (!valvozoAppkey.isNullOrEmpty()) {
                if (extraParams.isNull()) {
                    extraParams = LinkedHashMap()
                }
                extraParams["valvozoAppkey"] = valvozoAppkey
            }
        }
        val advParams: Map<String, String> = HashMap()

        // callback receives true on trade success and false on failure; the default callback does
        // nothing.
        AlibcTrade.openByUrl(
            ActivityStackManager.getTopActivity(), "", taobaoUrl,
            webview, WebViewClient(),
            WebChromeClient(), showParams, valvozoParams, advParams,
            object : AlibcTradeCallback {
                override fun onTradeSuccess(alibcTradeResult: AlibcTradeResult?) {
                    callback(true)
                }

                override fun onFailure(code: Int, msg: String?) {
                    Mock.mock(RuntimeException("淘宝授权/优惠券失败 code:$code msg:$msg url:${taobaoUrl}"))
                    callback(false)
                }
            })
    }
}
