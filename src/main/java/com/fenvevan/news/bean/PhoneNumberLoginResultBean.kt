package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PhoneNumberLoginResultBean(
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("isBindWechat")
    val isBindWechat: String?,
) : Parcelable {
    /**
     * True if sessionId is null or empty, or isBindWechat is exactly "0". A null isBindWechat
     * alone gives false.
     */
    val isBindRequired: Boolean
        get() = sessionId.isNullOrEmpty() || isBindWechat == "0"
}
