package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The list may be null as well as empty, so readers need to handle both.
 */
@Parcelize
data class WithdrawMainBean(
    @SerializedName("notice")
    val notice: String?,
    @SerializedName("list")
    val list: List<WithdrawMainItemBean>?
) : Parcelable
