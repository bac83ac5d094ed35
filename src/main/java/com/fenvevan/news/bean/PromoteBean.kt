package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All fields are nullable because Gson leaves absent JSON keys null.
 */
@Parcelize
data class PromoteBean(
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("copy")
    val copy: String?,
    @SerializedName("list")
    val list: List<PromotePosterBean>?
) : Parcelable
