package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * total arrives as a String while amount and min are Double. Any field may be null.
 */
@Parcelize
data class WithdrawMainItemBean(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("total")
    val total: String?,
    @SerializedName("min")
    val min: Double?,
    @SerializedName("withdrawDesc")
    val withdrawDesc: String?,
    @SerializedName("type")
    val type: Int?
) : Parcelable
