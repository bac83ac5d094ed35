package com.valvozo.life.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.business.provider.pay.WxPayInfo
import kotlinx.parcelize.Parcelize

/**
 * 支付红包
 */
@Parcelize
data class MeiTuanRedPacketPayInfoBean(
    @SerializedName("package")
    val pkg: String?,
    @SerializedName("appid")
    val appId: String?,
    @SerializedName("sign")
    val sign: String?,
    @SerializedName("partnerid")
    val partnerId: String?,
    @SerializedName("prepayid")
    val prepayId: String?,
    @SerializedName("noncestr")
    val nonceStr: String?,
    @SerializedName("timestamp")
    val timestamp: String?
): Parcelable {

    /**
     * Arguments are passed by position and all are nullable Strings, so a wrong order still
     * compiles; nulls are passed through unchanged.
     */
    fun toWxPayInfo(): WxPayInfo {
        return WxPayInfo(pkg, appId, sign, partnerId, prepayId, nonceStr, timestamp)
    }

}
