package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both fields are nullable, because an absent JSON key leaves them null.
 */
@Parcelize
data class IDBean(
        @SerializedName("realNumber")
        val realNumber: String?,
        @SerializedName("realName")
        val realName: String?
) : Parcelable
