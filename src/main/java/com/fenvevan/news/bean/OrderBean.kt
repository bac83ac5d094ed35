package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderBean(

    @SerializedName("buyNum")
    val buyNum: String?,

    @SerializedName("buyerCommissionAmount")
    val buyerCommissionAmount: Double?,

    @SerializedName("goodsThumbnailUrl")
    val goodsThumbnailUrl: String?,

    @SerializedName("goodsTitle")
    val goodsTitle: String?,

    @SerializedName("orderAmount")
    val orderAmount: Double?,

    @SerializedName("platCreateTime")
    val platCreateTime: String?,

    @SerializedName("status")
    val status: Int?,

    @SerializedName("orderPlat")
    val orderPlat: String?,
    @SerializedName("tbType")
    val tbType: String?,
    @SerializedName("platOrderNo")
    val platOrderNo: String?,
    @SerializedName("platVerifyTime")
    val platVerifyTime: String?,
    @SerializedName("goodsId")
    val goodsId: String?,
    @SerializedName("cpRule")
    val cpRule: String?,
    @SerializedName("orderType")
    val orderType: Int?,
    @SerializedName("shopName")
    val shopName: String?
) : Parcelable
