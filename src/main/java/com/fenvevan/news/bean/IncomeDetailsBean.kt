package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson fills each field from the JSON key named in its annotation. Every period is nullable, so an
 * absent key gives null, not an empty object.
 */
@Parcelize
data class IncomeDetailsBean(
    @SerializedName("title")
    val title: String?,
    @SerializedName("todayProfit")
    val todayProfit: IncomeProfitVoBean?,
    @SerializedName("yesterdayProfit")
    val yesterdayProfit: IncomeProfitVoBean?,
    @SerializedName("thisMonthProfit")
    val thisMonthProfit: IncomeProfitVoBean?,
    @SerializedName("lastMonthProfit")
    val lastMonthProfit: IncomeProfitVoBean?
):Parcelable
