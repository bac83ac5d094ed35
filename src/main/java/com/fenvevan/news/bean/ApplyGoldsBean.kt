package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Amount is null when the response omits "amount", so callers must handle null.
 */
@Parcelize
data class ApplyGoldsBean(
    @SerializedName("amount")
    val amount: Int?
): Parcelable
