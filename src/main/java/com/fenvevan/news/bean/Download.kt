package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both links are nullable, and Gson leaves an absent key null.
 */
@Parcelize
data class Download(
    @SerializedName("url")
    val url: String?,
    @SerializedName("shareUrl")
    val shareUrl: String?,
) : Parcelable
