package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Amounts are parsed as Double, but tax and arrive stay as the server's strings; Gson leaves any
 * absent key null, so a missing amount is null, not 0.0.
 */
@Parcelize
data class RecordItemBean(
    @SerializedName("availableAmount")
    val availableAmount: Double?,
    @SerializedName("changeAmount")
    val changeAmount: Double?,
    @SerializedName("changeType")
    val changeType: Int?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("alipayAccount")
    val alipayAccount: String?,
    @SerializedName("dealStatus")
    val dealStatus: Int?,
    @SerializedName("account")
    val account: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("tax")
    val tax: String?,
    @SerializedName("arrive")
    val arrive: String?,
    @SerializedName("withdrawResult")
    val withdrawResult: String?,
    @SerializedName("withdrawType")
    val withdrawType: String?
) : Parcelable
