package com.valvozo.life.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.business.bean.ImageViewOptionBean
import kotlinx.parcelize.Parcelize

/**
 * source is declared non-null, but Gson does not enforce that when the key is missing.
 */
@Parcelize
data class LifePageConfigInfoBean(
    @SerializedName("headerImageUrl")
    val headerImageUrl: String?,
    @SerializedName("pageBackgroundColor")
    val pageBackgroundColor: String?,
    @SerializedName("titleImageUrl")
    val titleImageUrl: String?,
    @SerializedName("source")
    var source: List<ImageViewOptionBean>,
) : Parcelable
