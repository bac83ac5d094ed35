package com.valvozo.life.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeiTuanRedPacketPhoneResultBean(
    @SerializedName("canNum")
    val times: Int, // 可购买次数
    @SerializedName("canBuy")
    val enable: Boolean, // 购买权限
    @SerializedName("desc")
    val tips: String?, // 描述
): Parcelable
