package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Amounts, prices and sale counts are kept as the raw JSON strings and may be null, so convert
 * them before comparing or adding. Only imageUrl, money and price are var, so only these three can
 * be changed after parsing.
 */
@Parcelize
data class GoodsBean (
    @SerializedName("category")
    val category: String?,
    @SerializedName("couponAmount")
    val couponAmount: String?,
    @SerializedName("couponEndTime")
    val couponEndTime: String?,
    @SerializedName("couponStartFee")
    val couponStartFee: String?,
    @SerializedName("couponStartTime")
    val couponStartTime: String?,
    @SerializedName("couponSurplus")
    val couponSurplus: String?,
    @SerializedName("goodsId")
    val goodsId: String?,
    @SerializedName("imageUrl")
    var imageUrl: String?,
    @SerializedName("keyWord")
    val keyWord: String?,
    @SerializedName("linkJsonData")
    val linkJsonData: String?,
    @SerializedName("money")
    var money: String?,
    @SerializedName("upMoney")
    val upMoney: String?,
    @SerializedName("isSelf")
    val isSelf: String?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("tbType")
    val tbType: String?,
    @SerializedName("price")
    var price: String?,
    @SerializedName("saleNum")
    val saleNum: String?,
    @SerializedName("shopName")
    val shopName: String?,
    @SerializedName("couponEndPrice")
    val couponEndPrice: String?,
    @SerializedName("discount")
    val discount: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable
