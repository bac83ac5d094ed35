package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson fills each field from its SerializedName key, so a key missing from the JSON leaves that
 * field null. Parcelize lets the object be passed in an Intent or Bundle.
 */
@Parcelize
data class FansDetailsBean(
        @SerializedName("fansId")
        val fansId: Int?,
        @SerializedName("nickName")
        val nickName: String?,
        @SerializedName("wechat")
        val wechat: String?,
        @SerializedName("avatar")
        val avatar: String?,
        @SerializedName("date")
        val date: String?,
        @SerializedName("inviteCode")
        val inviteCode: String?,
        @SerializedName("mobile")
        val mobile: String?,
        @SerializedName("parentName")
        val parentName: String?,
        @SerializedName("teamAll")
        val teamAll: Int?,
        @SerializedName("weekMoney")
        val weekMoney: Double?,
        @SerializedName("monthMoney")
        val monthMoney: Double?
) : Parcelable
