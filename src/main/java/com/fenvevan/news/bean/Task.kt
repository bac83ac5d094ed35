package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only the url key is read; Gson skips any other JSON keys.
 */
@Parcelize
data class Task(@field:SerializedName("url")
           val url: String?) : Parcelable
