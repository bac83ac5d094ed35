/*
 * Fresh-food page data parsed by Gson and passed as a Parcelable. The JSON key "topImg" maps to
 * topImage, and every field may be null.
 */
package com.valvozo.life.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EleFreshInfoBean(
    @SerializedName("topImg")
    val topImage: String?,
    @SerializedName("backColor")
    val backColor: String?,
    @SerializedName("freshJumpLink")
    val freshJumpLink: String?,
    @SerializedName("freshQrUrl")
    val freshQrUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
) : Parcelable
