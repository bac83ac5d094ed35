/*
 * Mini-program page data parsed by Gson and passed as a Parcelable. The JSON key "topImg" maps to
 * topImage, and every field may be null.
 */
package com.valvozo.life.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ELeMeMiniProgramInfoBean(
    @SerializedName("topImg")
    val topImage: String?,
    @SerializedName("backColor")
    val backColor: String?,
    @SerializedName("jumpLink")
    val jumpLink: String?,
    @SerializedName("qrUrl")
    val qrUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
) : Parcelable
