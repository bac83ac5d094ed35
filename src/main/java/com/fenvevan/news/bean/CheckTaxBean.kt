package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only raw is a number. Amount, tax and money are strings, each paired with a title field.
 */
@Parcelize
data class CheckTaxBean(
    @SerializedName("raw")
    val raw: Double?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("amountTitle")
    val amountTitle: String?,
    @SerializedName("taxTitle")
    val taxTitle: String?,
    @SerializedName("tax")
    val tax: String?,
    @SerializedName("money")
    val money: String?,
    @SerializedName("moneyTitle")
    val moneyTitle: String?
): Parcelable
