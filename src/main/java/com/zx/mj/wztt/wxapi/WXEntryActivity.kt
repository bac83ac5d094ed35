package com.zx.mj.wztt.wxapi

import android.content.Intent
import android.os.Bundle
import cn.sharesdk.wechat.utils.WXMediaMessage
import cn.sharesdk.wechat.utils.WechatHandlerActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zx.common.utils.Log
import com.zx.common.utils.Parser
import com.zx.mj.wztt.R

class WXEntryActivity : WechatHandlerActivity(), IWXAPIEventHandler {
    private var wxApi: IWXAPI? = null
    /**
     * Holds the two halves of one mini-program result until both have arrived.
     */
    private var payResponse = WxMiniPayResponse()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reset on every launch so a half from an earlier intent never pairs with a new one.
        payResponse = WxMiniPayResponse()
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id))
        wxApi?.handleIntent(intent, this)
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        // Same reset as in onCreate, for a delivery to the running instance.
        payResponse = WxMiniPayResponse()
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
        super.onNewIntent(intent)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(result: BaseResp) {
        val transaction = result.transaction
        // The transaction's callback runs for every response type, before the type check.
        transaction?.let(::dispatchCallback)

        if (result.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            payResponse = payResponse.copy(wxResult = result)
        }
        // Responses and messages may arrive in either order; each arrival retries the publish.
        postPayResult()
    }

    override fun onGetMessageFromWXReq(mediaMessage: WXMediaMessage?) {
        super.onGetMessageFromWXReq(mediaMessage)
        if (mediaMessage?.type == 9) {
            payResponse = payResponse.copy(sandResult = mediaMessage)
        }

        postPayResult()
    }

    override fun onShowMessageFromWXReq(msg: WXMediaMessage?) {
        super.onShowMessageFromWXReq(msg)
    }

    // Publishes the result only once both the response and the message have arrived
    fun postPayResult() {
        val mediaMessage = payResponse.sandResult
        val baseResp = payResponse.wxResult
        if (mediaMessage != null && baseResp != null) {
            Log.logd("enter this line entryActivity=${Parser.toStringSafe(payResponse)}")
            if (baseResp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                payResponse?.let {
                    // Same key that WXPayEntryActivity posts a BaseResp on, but with
                    // WxMiniPayResponse as the type.
                    LiveEventBus.get("qzz_pay_by_wx_result", WxMiniPayResponse::class.java).post(it)
                }
            }
        }
    }
}
