package com.fenvevan.news.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Toggling isSelected changes equals and hashCode, which cover every constructor property.
 */
@Parcelize
data class SelectedBean(val name: String, var isSelected: Boolean) : Parcelable
