package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One row of the fans lists; fansType and fansKind are stamped by the list that requested it.
 */
@Parcelize
data class FansBean(
        @SerializedName("avatar") val avatar: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("gift") val gift: String?,
        @SerializedName("num") val num: Int?,
        var fansType: Int = 0,
        var fansKind: Int = 0
) : Parcelable
