package com.zx.mj.wztt.wxapi

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Fields follow the JSON keys; "package" maps to pkg because package is a Kotlin keyword. All
 * fields are nullable, so missing keys still parse.
 */
@Parcelize
data class WXPayDto(
        @SerializedName("package")
        val pkg: String?,
        @SerializedName("appid")
        val appid: String?,
        @SerializedName("sign")
        val sign: String?,
        @SerializedName("partnerid")
        val partnerid: String?,
        @SerializedName("prepayid")
        val prepayid: String?,
        @SerializedName("noncestr")
        val noncestr: String?,
        @SerializedName("timestamp")
        val timestamp: String?
): Parcelable
