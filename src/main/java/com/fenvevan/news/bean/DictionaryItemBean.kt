package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson skips the constructor, so a missing key can leave these non-null strings null.
 */
@Parcelize
data class DictionaryItemBean(
    @SerializedName("enumItemName")
    val enumItemName: String,
    @SerializedName("enumItemValue")
    val enumItemValue: String,
): Parcelable
