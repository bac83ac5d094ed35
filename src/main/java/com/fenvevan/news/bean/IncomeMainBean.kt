package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * If the "list" key is absent, list is null, so callers must handle null as well as empty.
 */
@Parcelize
data class IncomeMainBean(
    @SerializedName("title")
    val title: String?,
    @SerializedName("total")
    val total: String?,
    @SerializedName("list")
    val list: List<IncomeMainItemBean>?,
):Parcelable
