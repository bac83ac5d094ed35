package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A missing key gives null, not zero, so callers must default it.
 */
@Parcelize
data class OrderSumBean(

    @SerializedName("orderNumber")
    val orderNumber: Int?,

    @SerializedName("payAmount")
    val payAmount: Double?,

    @SerializedName("profit")
    val profit: Double?
) : Parcelable
