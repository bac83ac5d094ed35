package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Any missing key arrives as null, including the Float values qrCodeWidth, xScale and yScale.
 * Callers must pick defaults before using them.
 */
@Parcelize
data class PowerShareBean(
    @SerializedName("shareUrl") val shareUrl: String?,
    @SerializedName("shareImagePath") val shareImagePath: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("qrCode") val qrCode: String?,
    @SerializedName("qrCodeWidth") val qrCodeWidth: Float?,
    @SerializedName("xScale") val xScale: Float?,
    @SerializedName("yScale") val yScale: Float?,
    @SerializedName("viewTitle") val viewTitle: String?,
    @SerializedName("shareTypes") val shareTypes: String?
) : Parcelable
