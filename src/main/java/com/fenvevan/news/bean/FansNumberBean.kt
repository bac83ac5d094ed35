package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Fan counts arrive as strings, not numbers, and any may be null, so parse and null-check them
 * before doing arithmetic.
 */
@Parcelize
data class FansNumberBean(
        @SerializedName("allfans")
        val allFans: String?,
        @SerializedName("validfans")
        val validFans: String?,
        @SerializedName("todayfans")
        val todayFans: String?,
        @SerializedName("invalidfans")
        val invalidfans: String?,
        @SerializedName("queryDesc")
        val queryDesc: String?,
        @SerializedName("queryOpen")
        val queryOpen: Int?
) : Parcelable
