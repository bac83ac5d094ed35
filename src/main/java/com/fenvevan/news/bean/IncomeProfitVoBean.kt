package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Totals are Double? and order counts are Int?, so an absent key stays null and can be told apart
 * from a real zero.
 */
@Parcelize
data class IncomeProfitVoBean(
    @SerializedName("name")
    val name: String?,
    @SerializedName("total")
    val total: Double?,
    @SerializedName("totalOrderNumber")
    val totalOrderNumber: Int?,
    @SerializedName("settleProfit")
    val settleProfit: Double?,
    @SerializedName("settleOrderNumber")
    val settleOrderNumber: Int?
):Parcelable
