package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class   IncomeBean(
    @SerializedName("buyerName")
    val buyerName: String?,
    @SerializedName("totalAmount")
    val totalAmount: String?,
    @SerializedName("changeAmount")
    val changeAmount: Double?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("orderAmount")
    val orderAmount: Double?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("tbType")
    val tbType: String?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("rankTitle")
    val rankTitle: String?,
    @SerializedName("buyerAvatar")
    val buyerAvatar: String?,
    @SerializedName("sourceTitle")
    val sourceTitle: String?,
    @SerializedName("userSource")
    val userSource: Int?,
    @SerializedName("orderStatus")
    val orderStatus: Int?,
    @SerializedName("verifyTime")
    val verifyTime: String?,
    @SerializedName("orderNo")
    val orderNo: String?,
    @SerializedName("accountDesc")
    val accountDesc: String?,
    @SerializedName("orderImg")
    val orderImg: String?,
    @SerializedName("orderTitle")
    val orderTitle: String?,
    @SerializedName("isDisplayOrder")
    val isDisplayOrder: Int?,
    @SerializedName("goodsId")
    val goodsId: String?,
    @SerializedName("orderType")
    val orderType: Int?,
    @SerializedName("reward")
    val list: List<IncomeDetailsItemBean?>?
):Parcelable
