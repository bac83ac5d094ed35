package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Amounts stay Strings, so Gson keeps the server's text as is. Each value field has a matching
 * *Title field.
 */
@Parcelize
data class IncomeBranchItemBean(
    @SerializedName("time") val time: String?,
    @SerializedName("withdrawTime") val withdrawTime: String?,
    @SerializedName("profit") val profit: String?,
    @SerializedName("tax")  val tax: String?,
    @SerializedName("withdraw")val withdraw: String?,
    @SerializedName("profitTitle")val profitTitle: String?,
    @SerializedName("taxTitle") val taxTitle: String?,
    @SerializedName("withdrawTitle")val withdrawTitle: String?
):Parcelable
