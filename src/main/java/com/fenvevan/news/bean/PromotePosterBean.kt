package com.fenvevan.news.bean

import android.graphics.Bitmap
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromotePosterBean(
    @SerializedName("img")
    val img: String?,
    @SerializedName("elmImg")
    val elmImg: String?
) : Parcelable {
    /**
     * These two stay out of the parcel, equals, hashCode and copy.
     */
    var checked = false
    @Transient var bitmap: Bitmap? = null
}
