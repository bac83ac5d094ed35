package com.fenvevan.news.service.pay

import android.content.Context

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.provider.pay.PayResult
import com.valvozo.business.provider.pay.WxPayInfo
import com.valvozo.business.provider.pay.WxPayProvider
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenvevan.news.R
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.getString

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Route(path = "/news/service/wxPay")
class NewsWxPayProvider : WxPayProvider {
    private val wxApi: IWXAPI? = WXAPIFactory.createWXAPI(
        ActivityStackManager.getApplicationContext(),
        getString(R.string.wx_app_id)
    )
    /**
     * Only one pending callback is kept; a new payment replaces it, so an earlier caller is no
     * longer notified.
     */
    private var callback: (PayResult) -> Unit = {}

    init {
        LiveEventBus.get("qzz_pay_by_wx_result", Any::class.java).observeForever(Observer {
            // The key also carries WXEntryActivity's WxMiniPayResponse, which is no answer to this payment.
            if (it !is BaseResp) return@Observer
            callback(PayResult(it?.errCode, it?.errStr))
            // Cleared after one delivery so a later result event cannot reach a finished caller.
            callback = {}
        })
    }

    @Synchronized
    override fun payWithCallback(info: WxPayInfo, callback: (PayResult) -> Unit) {
        this.callback = callback
        val payReq = PayReq()
        payReq.appId = info.appId
        payReq.partnerId = info.partnerId
        payReq.prepayId = info.prepayId
        payReq.packageValue = info.pkg
        payReq.nonceStr = info.nonceStr
        payReq.timeStamp = info.timestamp
        payReq.sign = info.sign
        // When nothing is sent, no result event follows, so the caller is answered here.
        if (wxApi?.sendReq(payReq) != true) {
            this.callback = {}
            callback(PayResult(BaseResp.ErrCode.ERR_COMM, "sendReq failed"))
        }
    }

    override suspend fun pay(info: WxPayInfo): PayResult? {
        return suspendCoroutine {
            // Guards against resuming twice, which a continuation rejects with an exception.
            var resumed = false
            payWithCallback(info) { result ->
                if (!resumed) {
                    it.resume(result)
                    resumed = true
                }
            }
        }
    }

    override fun init(context: Context?) =
        super.init(context)
}
