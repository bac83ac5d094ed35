package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * type is Int?, so a missing "type" key gives null rather than 0.
 */
@Parcelize
data class IncomeMainItemBean(
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: Int?,
):Parcelable
