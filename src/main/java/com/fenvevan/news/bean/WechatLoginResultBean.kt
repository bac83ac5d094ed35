package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WechatLoginResultBean(
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("isBindPhone")
    val isBindPhone: String?
) : Parcelable{
    /**
     * Only the exact string "1" counts as bound. Null, "0" or any other value gives false.
     */
    val isBindPhoneFlag:Boolean
        get() = isBindPhone == "1"
}
