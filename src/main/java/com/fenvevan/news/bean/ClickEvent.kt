package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ClickEvent(
    @SerializedName("type")
    val mType: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("target")
    val target: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("tag")
    val tag: String?,
) : Parcelable {
    /**
     * Equal only when all five fields match by ==, so two nulls in the same field count as equal;
     * the generated hashCode covers the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClickEvent

        if (mType != other.mType) return false
        if (desc != other.desc) return false
        if (target != other.target) return false
        if (name != other.name) return false
        if (tag != other.tag) return false

        return true
    }
}
