package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable since Gson leaves missing keys null; numeric fields need a null check
 * before use rather than assuming zero.
 */
@Parcelize
data class RankingBean(
    @SerializedName("top")
    val top: Int?,
    @SerializedName("allCommission")
    val allCommission: Double?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("fansId")
    val fansId: Int?,
    @SerializedName("nickName")
    val nickName: String?,
    @SerializedName("sonLevel")
    val sonLevel: Int?,
    @SerializedName("fansDesc")
    val fansDesc: String?,
    @SerializedName("signDate")
    val signDate: String?
) : Parcelable
