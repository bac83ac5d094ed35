package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Each field is nullable, so a key absent from the JSON stays null rather than 0.
 */
@Parcelize
data class RewardVideoBean(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("num")
    val num: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("scene")
    val scene: String?
) : Parcelable
