package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Before-exchange values arrive as display strings, while after-exchange values and points spent
 * are numbers. Gson leaves any absent key null whatever the Kotlin type.
 */
@Parcelize
data class TaskExchangeBean(
        @field:SerializedName("exchangeAfterMoney")
        val exchangeAfterMoney: Double?,//兑换后金额
        @field:SerializedName("exchangeAfterGold")
        val exchangeAfterGold: Int?,//兑换后积分
        @field:SerializedName("exchangeGoldMoneyTitle")
        val exchangeGoldMoneyTitle: String?,//兑换前金额Title
        @field:SerializedName("exchangeGoldMoney")
        val exchangeGoldMoney: String?,//兑换前金额
        @field:SerializedName("exchangeGoldNum")
        val exchangeGoldNum: String?,//兑换前积分
        @field:SerializedName("exchangeGoldNumTitle")
        val exchangeGoldNumTitle: String?,//兑换前积分Title
        @field:SerializedName("exchangeGold")
        val exchangeGold: Int?//本次兑换使用积分
) : Parcelable
