package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The amount stays a String, so it is shown exactly as received, with no number parsing.
 */
@Parcelize
data class IncomeDetailsItemBean(
    @SerializedName("name")
    val name: String?,
    @SerializedName("amount")
    val amount: String?,
):Parcelable
