package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * isOpen is an Int, and Gson rejects numeric JSON values for a Boolean field.
 */
@Parcelize
data class IncomeBranchBean(
    @SerializedName("title")
    val title: String?,
    @SerializedName("total")
    val total: String?,
    @SerializedName("isOpen")
    val isOpen: Int?,
    @SerializedName("list")
    val list: List<IncomeBranchItemBean>?
):Parcelable
