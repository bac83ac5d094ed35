package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson leaves the account null when the response has no "alipayAccount" key.
 */
@Parcelize
data class AlipayBean(
    @SerializedName("alipayAccount")
    val alipayAccount: String?
): Parcelable
