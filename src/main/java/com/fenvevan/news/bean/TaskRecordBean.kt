package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All three values stay as sent strings, so goldNum needs parsing before any arithmetic.
 */
@Parcelize
data class TaskRecordBean(
        @field:SerializedName("createTime")
        val createTime: String?,//创建时间
        @field:SerializedName("goldTitle")
        val goldTitle: String?,//积分标题
        @field:SerializedName("goldNum")
        val goldNum: String?//积分
) : Parcelable
