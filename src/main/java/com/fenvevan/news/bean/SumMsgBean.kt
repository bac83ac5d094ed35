package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Three message groups each carry text, an interval string and an unread count. allNotReadNum is
 * read as sent, not summed here, so it can differ from the three counts.
 */
@Parcelize
data class SumMsgBean(
    @field:SerializedName("allNotReadNum")
    val allNotReadNum: Int?,
    //活动通知
    @field:SerializedName("activityMsg")
    val activityMsg: String?,//活动通知
    @field:SerializedName("activityMsgIntervalTime")
    val activityMsgIntervalTime: String?,//活动通知间隔
    @field:SerializedName("activityMsgNotReadNum")
    val activityMsgNotReadNum: Int?,//活动通知

    //系统通知
    @field:SerializedName("systemMsg")
    val systemMsg: String?,
    @field:SerializedName("systemMsgIntervalTime")
    val systemMsgIntervalTime: String?,
    @field:SerializedName("systemMsgNotReadNum")
    val systemMsgNotReadNum: Int?,

    @field:SerializedName("earningsMsg")
    val earningsMsg: String?,
    @field:SerializedName("earningsMsgIntervalTime")
    val earningsMsgIntervalTime: String?,
    @field:SerializedName("earningsMsgNotReadNum")
    val earningsMsgNotReadNum: Int?,
) : Parcelable
