package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key stays "deeplinkUrl". Only the Kotlin property is camel-cased.
 */
@Parcelize
data class WphUrlBean(
    @SerializedName("url")
    val url:String?,
    @SerializedName("deeplinkUrl")
    val deepLinkUrl:String?
):Parcelable
