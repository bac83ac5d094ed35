package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so keys missing from the JSON arrive as null.
 */
@Parcelize
data class RewardTimer(
    @SerializedName("max")
    val max: Int?,
    @SerializedName("step")
    val step: Int?,
    @SerializedName("interval")
    val interval: Long?
) : Parcelable
