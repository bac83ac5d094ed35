package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WithdrawRecordBean(
    @SerializedName("endRow")
    val endRow: Int?,
    @SerializedName("firstPage")
    val firstPage: Int?,
    @SerializedName("hasNextPage")
    val hasNextPage: Boolean?,
    @SerializedName("hasPreviousPage")
    val hasPreviousPage: Boolean?,
    @SerializedName("isFirstPage")
    val isFirstPage: Boolean?,
    @SerializedName("isLastPage")
    val isLastPage: Boolean?,
    @SerializedName("lastPage")
    val lastPage: Int?,
    @SerializedName("list")
    val list: List<RecordItemBean?>?,
    @SerializedName("navigateFirstPage")
    val navigateFirstPage: Int?,
    @SerializedName("navigateLastPage")
    val navigateLastPage: Int?,
    @SerializedName("navigatePages")
    val navigatePages: Int?,
    @SerializedName("navigatepageNums")
    val navigatepageNums: List<Int?>?,
    @SerializedName("nextPage")
    val nextPage: Int?,
    @SerializedName("pageNum")
    val pageNum: Int?,
    @SerializedName("pageSize")
    val pageSize: Int?,
    @SerializedName("pages")
    val pages: Int?,
    @SerializedName("prePage")
    val prePage: Int?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("startRow")
    val startRow: Int?,
    @SerializedName("total")
    val total: Int?
):Parcelable
