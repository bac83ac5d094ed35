package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key is h5url; renaming the property keeps the mapping.
 */
@Parcelize
data class TuanYouDto(
        @field:SerializedName("h5url")
        val url: String?
) : Parcelable
