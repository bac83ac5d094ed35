package com.zx.mj.wztt.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zx.common.utils.Log
import com.zx.mj.wztt.R

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id))
        wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(result: BaseResp) {
        Log.logd("enter this line entryPayActivity=$result")
        // Only payment responses are published; any other response is just logged.
        if (result.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The error code goes out as a string on the "done" key; the full response goes on the
            // "result" key.
            result.errCode.toString().let {
                LiveEventBus.get("qzz_pay_by_wx_done", String::class.java).post(it)
            }
            result.let {
                LiveEventBus.get("qzz_pay_by_wx_result", BaseResp::class.java).post(it)
            }
        }
        // Finishes after every response, so the activity lives only long enough to relay the
        // result.
        finish()
    }
}
