package com.fenvevan.news.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * There are no serialized names, and the mutable fields default to null, so an instance can start
 * empty and be filled in later.
 */
@Parcelize
data class IncomeMainTotalInfoBean(
    var title: String? = null,
    var total: String? = null,
) : Parcelable
