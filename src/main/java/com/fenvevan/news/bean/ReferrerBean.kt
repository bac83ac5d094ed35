package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 类描述：推荐人
 */
@Parcelize
data class ReferrerBean(
    @SerializedName("nickName")
    val nickName: String?,
    @SerializedName("avatar")
    val avatar: String?
) : Parcelable
