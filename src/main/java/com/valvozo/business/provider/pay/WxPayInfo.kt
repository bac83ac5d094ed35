package com.valvozo.business.provider.pay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 微信支付信息
 */
@Parcelize
data class WxPayInfo(
    @SerializedName("package")
    val pkg: String?,
    /** 应用id  */
    @SerializedName("appid")
    val appId: String?,
    /** 签名  */
    @SerializedName("sign")
    val sign: String?,
    /** 商户号  */
    @SerializedName("partnerid")
    val partnerId: String?,
    /** 预支付交易会话id  */
    @SerializedName("prepayid")
    val prepayId: String?,
    /** 生成随机字符串  */
    @SerializedName("noncestr")
    val nonceStr: String?,
    /** 时间戳  */
    @SerializedName("timestamp")
    val timestamp: String?,
) : Parcelable {
    /**
     * Two instances are equal only when all seven fields match; two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WxPayInfo) return false
        if (pkg != other.pkg) return false
        if (appId != other.appId) return false
        if (sign != other.sign) return false
        if (partnerId != other.partnerId) return false
        if (prepayId != other.prepayId) return false
        if (nonceStr != other.nonceStr) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    /**
     * Must stay consistent with equals. Null fields add 0, so an instance with every field null
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = pkg?.hashCode() ?: 0
        result = 31 * result + (appId?.hashCode() ?: 0)
        result = 31 * result + (sign?.hashCode() ?: 0)
        result = 31 * result + (partnerId?.hashCode() ?: 0)
        result = 31 * result + (prepayId?.hashCode() ?: 0)
        result = 31 * result + (nonceStr?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, including sign.
     */
    override fun toString(): String {
        return "WxPayInfo(pkg=$pkg, appId=$appId, sign=$sign, partnerId=$partnerId, " +
            "prepayId=$prepayId, nonceStr=$nonceStr, timestamp=$timestamp)"
    }

    /**
     * Empty companion lets extension functions be declared on WxPayInfo.Companion.
     */
    companion object
}
