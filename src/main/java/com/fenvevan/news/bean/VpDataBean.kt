package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Holds only a url, which is null when absent. Parcelable so it can travel in an Intent or Bundle.
 */
@Parcelize
data class VpDataBean(
    @SerializedName("url")
    val url: String?
):Parcelable
