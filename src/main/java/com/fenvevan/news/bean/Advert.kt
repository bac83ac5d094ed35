package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * JSON key "open" maps to isOpen. The weight and agent fields are var, so they can be reassigned
 * after parsing.
 */
@Parcelize
data class Advert(
        @SerializedName("open")
        val isOpen: Boolean?,
        @SerializedName("interactiveAdUrl1")
        val interactiveAdUrl1: String?,
        @SerializedName("interactiveAdUrl2")
        val interactiveAdUrl2: String?,
        @SerializedName("owWeight")
        var owWeight: Int?,
        @SerializedName("ylhWeight")
        var ylhWeight: Int?,
        @SerializedName("ylhAgent")
        var ylhAgent: Int?
) : Parcelable
