package com.valvozo.business.bean

import android.graphics.Rect
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageViewEventLocationBean(
    @SerializedName("bottom") val bottom: Int?,
    @SerializedName("left") val left: Int?,
    @SerializedName("right") val right: Int?,
    @SerializedName("top") val top: Int?
) : Parcelable {

    /**
     * Each missing edge becomes 0, and edges are not reordered, so left greater than right stays
     * inverted.
     */
    fun toRect(): Rect {
        return Rect(left ?: 0, top ?: 0, right ?: 0, bottom ?: 0)
    }
}
