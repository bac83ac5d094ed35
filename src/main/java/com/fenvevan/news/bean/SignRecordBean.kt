package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** 签到明细 */
@Parcelize
data class SignRecordBean (
    @SerializedName("signAmount")
    val signAmount : Double?,

    @SerializedName("signTime")
    val signTime : String?,

    @SerializedName("name")
    val name : String?,

) : Parcelable
