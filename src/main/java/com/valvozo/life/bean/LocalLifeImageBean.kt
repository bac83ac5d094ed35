package com.valvozo.life.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson does not enforce the non-null image; url may be absent.
 */
@Parcelize
data class LocalLifeImageBean(
    @SerializedName("image")
    val image: String,
    @SerializedName("url")
    val url: String?,
) : Parcelable
