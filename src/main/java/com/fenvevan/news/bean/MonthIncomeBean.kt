package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Amounts and times stay the raw strings Gson reads, with no parsing or number check, and a field
 * is null when its key is absent.
 */
@Parcelize
data class MonthIncomeBean(
    @SerializedName("desc")
    val desc:String?,
    @SerializedName("time")
    val time:String?,
    @SerializedName("withdrawTime")
    val withdrawTime:String?,
    @SerializedName("profit")
    val profit:String?,
    @SerializedName("tax")
    val tax :String?,
    @SerializedName("withdraw")
    val withdraw:String?,
    @SerializedName("profitTitle")
    val profitTitle:String?,
    @SerializedName("taxTitle")
    val taxTitle :String?,
    @SerializedName("withdrawTitle")
    val withdrawTitle:String?,

    ):Parcelable{
    /**
     * Lists every constructor field in declaration order.
     */
    override fun toString(): String {
        return "MonthIncomeBean(desc=$desc, time=$time, withdrawTime=$withdrawTime, profit=$profit, tax=$tax, withdraw=$withdraw, profitTitle=$profitTitle, taxTitle=$taxTitle, withdrawTitle=$withdrawTitle)"
    }
}
