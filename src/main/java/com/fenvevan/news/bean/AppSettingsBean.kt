package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize needs Advert, Upgrade, Download, Task and RewardTimer to be Parcelable too. Keys such
 * as "officalCode" must match the JSON exactly.
 */
@Parcelize
data class AppSettingsBean(
    @SerializedName("advert")
    val advert: Advert?,
    @SerializedName("upgrade")
    val upgrade: Upgrade?,
    @SerializedName("download")
    val download: Download?,
    @SerializedName("task")
    val task: Task?,
    @SerializedName("officalCode")
    val officalCode: String?,

    @SerializedName("tabMenu")
    val tabMenu: String?,
    @SerializedName("qqService")
    val qqService: String,
    @SerializedName("rewardTimer")
    val rewardTimer: RewardTimer,
    @SerializedName("isSadDay")
    val isSadDay: Boolean?

) : Parcelable
