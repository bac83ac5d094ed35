package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Today's gold income and the exchange/withdraw terms (/ypj/mission/goldNum).
 */
@Parcelize
data class TaskIncomeBean(
        @SerializedName("golds") val golds: Int?,
        @SerializedName("curCash") val curCash: Double?,
        @SerializedName("rate") val rate: String?,
        @SerializedName("type") val type: Int?,
        @SerializedName("minLimit") val minLimit: Double?,
        @SerializedName("withdrawDesc") val withdrawDesc: String?,
        @SerializedName("settleCoin") val settleCoin: Long?,
        @SerializedName("exchange") val exchange: Int?,
        @SerializedName("estimateToday") val estimateToday: Double?,
        @SerializedName("estimateYesterday") val estimateYesterday: Double?,
        @SerializedName("estimateThisMonth") val estimateThisMonth: Double?,
        @SerializedName("estimateLastMonth") val estimateLastMonth: Double?
) : Parcelable
