/*
 * Sends WeChat responses through the SDK's MMessageActV2 channel, then builds the activity named
 * in the intent that results, so pay and share answers take the same route into the app's wxapi
 * activities. The helper answer first checks that the intent resolves to an activity in the
 * manifest, then lets Robolectric create it. The pay test also watches the LiveEventBus key, where
 * a mini-program result has to come out before the pay result.
 */
package com.fenvevan.news

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import cn.sharesdk.wechat.utils.WXMediaMessage
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import com.valvozo.business.provider.Share
import com.valvozo.business.provider.WxFriendShareProvider
import com.valvozo.business.provider.pay.PayResult
import com.valvozo.business.provider.pay.WxPayInfo
import com.valvozo.business.provider.pay.WxPayProvider
import com.zx.mj.wztt.wxapi.WXEntryActivity
import com.zx.mj.wztt.wxapi.WXPayEntryActivity
import com.zx.mj.wztt.wxapi.WxMiniPayResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** WeChat's answers, sent as WeChat sends them (the SDK's own channel) to the manifest's wxapi activities. */
@RunWith(RobolectricTestRunner::class)
class WeChatCallbacksTest : AppHarness() {

    private fun <A : Activity> answer(activity: Class<A>, resp: BaseResp): A {
        // toBundle writes the response's fields into the extras that MMessageActV2 then sends.
        val extras = Bundle().apply { resp.toBundle(this); putString("wx_token_key", "com.tencent.mm.openapi.token") }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName; targetClassName = activity.name; bundle = extras; content = "weixin://sendresp"
        })
        // Robolectric records the intent that MMessageActV2 starts on the application instead of
        // launching it.
        val intent = shadowOf(app).nextStartedActivity
        // Fails when no manifest activity answers the intent.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        // setup runs create, start and resume, so the activity handles the intent during its
        // lifecycle.
        return Robolectric.buildActivity(activity, intent).setup().get()
    }

    @Test
    fun payResponseReachesThePayCallerAfterAMiniProgramResult() {
        var result: PayResult? = null
        // Without WeChat nothing is sent, so the payer is answered at once instead of waiting for good.
        ARouter.getInstance().navigation(WxPayProvider::class.java)
            .payWithCallback(WxPayInfo("Sign=WXPay", "wx1", "s", "p", "pp", "n", "1")) { result = it }
        assertEquals(BaseResp.ErrCode.ERR_COMM, result?.code)
        result = null
        // From here on WeChat counts as installed, so the next pay request goes out and then waits
        // for an answer.
        installWeChat()
        val posted = mutableListOf<Any>()
        // observeForever needs no lifecycle owner, so every post on the key is collected.
        LiveEventBus.get("qzz_pay_by_wx_result", Any::class.java).observeForever { posted += it }
        ARouter.getInstance().navigation(WxPayProvider::class.java)
            .payWithCallback(WxPayInfo("Sign=WXPay", "wx1", "s", "p", "pp", "n", "1")) { result = it }
        // The caller must stay unanswered until WeChat's response comes in.
        assertEquals(null, result)
        // The pay request intent is dropped so that answer reads the intent its own send produced.
        shadowOf(app).clearNextStartedActivities()
        // A mini-program result (no transaction) goes out on the same bus key first.
        answer(WXEntryActivity::class.java, WXLaunchMiniProgram.Resp().apply { extMsg = "{}" })
            .onGetMessageFromWXReq(WXMediaMessage().apply { type = 9 })
        // ERR_USER_CANCEL is -2, and the expected PayResult pairs it with errStr.
        answer(WXPayEntryActivity::class.java, PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; errStr = "cancel" })
        assertEquals(PayResult(-2, "cancel"), waitFor("pay result") { result })
        // first() checks the order: the mini-program result was posted before anything else.
        assertTrue(posted.first() is WxMiniPayResponse)
    }

    @Test
    fun shareResponseReachesTheShareCallback() {
        installWeChat()
        var state: Share.State? = null
        ARouter.getInstance().navigation(WxFriendShareProvider::class.java)
            .shareImage(Share.Image(imageUri = Uri.parse("content://com.zx.mj.wztt.fileProvider/external/a.png"))) { state = it }
        // The share request intent carries a transaction, and echoing it back in the response lets
        // the callback match that response to this share.
        val sent = shadowOf(app).nextStartedActivity
        answer(WXEntryActivity::class.java, SendMessageToWX.Resp().apply { transaction = sent.getStringExtra("_wxapi_basereq_transaction") })
        // errCode is left at 0, its default on a new Resp, and the callback must report Completed.
        assertEquals(Share.State.Completed, waitFor("share callback") { state })
    }
}
