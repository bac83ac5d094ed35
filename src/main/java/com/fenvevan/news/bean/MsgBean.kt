package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * expired is a nullable Int, not a Boolean, so a missing key yields null and callers must handle
 * null as well as each number.
 */
@Parcelize
data class MsgBean(
    @SerializedName("type")
    val type:String?,
    @SerializedName("content")
    val content:String?,
    @SerializedName("createTime")
    val createTime:String?,
    @SerializedName("linkUrl")
    val linkUrl:String?,
    @SerializedName("pictureUrl")
    val pictureUrl:String?,
    @SerializedName("title")
    val title:String?,
    @SerializedName("isExpired")
    val expired:Int?,
    ):Parcelable{
    override fun toString(): String {
        return "MsgBean(type=$type, content=$content, createTime=$createTime, linkUrl=$linkUrl, pictureUrl=$pictureUrl, title=$title, isExpired=$expired)"
    }

}
