package com.valvozo.business.provider.pay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * One flat payload carrying both WeChat fields (package, appid, partnerid, prepayid, noncestr,
 * timestamp) and Sand order fields; each converter below picks its own subset, and sign is shared
 * by both.
 */
@Parcelize
data class PayInfo(
    @SerializedName("version")
    val version: String?,
    @SerializedName("create_ip")
    val createIp: String?,
    @SerializedName("store_id")
    val storeId: String?,
    @SerializedName("goods_name")
    val goodsName: String?,
    @SerializedName("pay_extra")
    val payExtra: String?,
    @SerializedName("mer_no")
    val merNo: String?,
    @SerializedName("create_time")
    val createTime: String?,
    @SerializedName("sign")
    val sign: String?,
    @SerializedName("mer_key")
    val merKey: String?,
    @SerializedName("expire_time")
    val expireTime: String?,
    @SerializedName("notify_url")
    val notifyUrl: String?,
    @SerializedName("product_code")
    val productCode: String?,
    @SerializedName("jump_scheme")
    val jumpScheme: String?,
    @SerializedName("accsplit_flag")
    val accsplitFlag: String?,
    @SerializedName("return_url")
    val returnUrl: String?,
    @SerializedName("clear_cycle")
    val clearCycle: String?,
    @SerializedName("order_amt")
    val orderAmt: String?,
    @SerializedName("sign_type")
    val signType: String?,
    @SerializedName("mer_order_no")
    val merOrderNo: String?,
    @SerializedName("package")
    val pkg: String?,
    @SerializedName("appid")
    val appId: String?,
    @SerializedName("partnerid")
    val partnerId: String?,
    @SerializedName("prepayid")
    val prepayId: String?,
    @SerializedName("noncestr")
    val nonceStr: String?,
    @SerializedName("timestamp")
    val timestamp: String?,
) : Parcelable {

    // Copies only the WeChat fields; nulls pass through unchanged.
    internal fun toWxPayInfo(): WxPayInfo {
        return WxPayInfo(
            pkg = pkg,
            appId = appId,
            sign = sign,
            partnerId = partnerId,
            prepayId = prepayId,
            nonceStr = nonceStr,
            timestamp = timestamp
        )
    }

    // Keys match the SerializedName values. JSONObject.put with a null value removes the key, so
    // missing fields are left out of the string rather than written as null. The sign value is
    // copied as-is, not computed here.
    internal fun toOrderJson(): String {
        val jsonObj = JSONObject().apply {
            put("version", version)
            put("sign_type", signType)
            put("mer_no", merNo)
            put("mer_key", merKey)
            put("mer_order_no", merOrderNo)
            put("create_time", createTime)
            put("expire_time", expireTime)
            put("order_amt", orderAmt)
            put("notify_url", notifyUrl)
            put("return_url", returnUrl)
            put("create_ip", createIp)
            put("goods_name", goodsName)
            put("store_id", storeId)
            put("product_code", productCode)
            put("clear_cycle", clearCycle)
            put("pay_extra", payExtra)
            put("accsplit_flag", accsplitFlag)
            put("jump_scheme", jumpScheme)
            put("sign", sign)
        }
        return jsonObj.toString()
    }
}
