package com.valvozo.life.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * desc is non-null in Kotlin but unchecked by Gson; cardList may be null.
 */
@Parcelize
data class MeiTuanRedPacketConfigBean(
    @SerializedName("title")
    val title: String?,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("cardList")
    val cardList: List<MeiTuanRedPacketBean>?,
) : Parcelable
