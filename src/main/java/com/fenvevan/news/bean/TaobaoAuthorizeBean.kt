package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson sets fields by reflection, so any missing key, including status, stays null.
 */
@Parcelize
data class TaobaoAuthorizeBean(
        @field:SerializedName("status")
        val status: Int?,

        @field:SerializedName("url")
        val url: String?,

        @field:SerializedName("pid")
        val pid: String?,

        @field:SerializedName("appkey")
        val appkey: String?
) : Parcelable
