/*
 * One banner entry parsed by Gson and passed between pages as a Parcelable. The JSON key "img"
 * maps to image.
 */
package com.valvozo.business.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OldBannerBean(
    @SerializedName("title") val title: String?,
    @SerializedName("img") val image: String?,
    @SerializedName("url") val url: String?,
) : Parcelable
