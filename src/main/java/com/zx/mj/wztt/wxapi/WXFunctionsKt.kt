@file:JvmName("WXFunctionsKt")

package com.zx.mj.wztt.wxapi

import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.getString
import com.zx.mj.wztt.R
import org.json.JSONObject

private var wxApi: IWXAPI? = null

/**
 * Created on first use from the application context, then reused.
 */
fun getWxApi(): IWXAPI? {
    if (wxApi == null) wxApi = WXAPIFactory.createWXAPI(ActivityStackManager.getApplicationContext(), getString(R.string.wechat_app_id))
    return wxApi
}

@IgnoreException
fun openWXMiniProg(json: String?) {
    // Null or empty input sends nothing.
    if (json.isNullOrEmpty()) return

    val jsonObject = JSONObject(json)
    launchMiniProgram(jsonObject.optString("userName"), jsonObject.optString("path"))
}

fun launchMiniProgram(userName: String, path: String?) {
    val req = WXLaunchMiniProgram.Req()
    req.userName = userName
    // A null path leaves the request's default path in place.
    if (path != null) req.path = path
    // Always opens the release build of the mini program.
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
    getWxApi()?.sendReq(req)
}

@IgnoreException
fun openWXPay(json: String?) {
    if (json.isNullOrEmpty()) return

    // Keys absent from the JSON leave the matching fields null; they are passed on as they are.
    val model = Gson().fromJson(json, WXPayDto::class.java)
    val req = PayReq()
    req.appId = model.appid
    req.partnerId = model.partnerid
    req.prepayId = model.prepayid
    req.packageValue = model.pkg
    req.nonceStr = model.noncestr
    req.timeStamp = model.timestamp
    req.sign = model.sign
    getWxApi()?.sendReq(req)
}
