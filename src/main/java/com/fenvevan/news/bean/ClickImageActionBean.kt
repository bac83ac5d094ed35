package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ClickImageActionBean(
    @SerializedName("location")
    val location: ClickLocation,
    @SerializedName("event")
    val event: ClickEvent,
) : Parcelable {
    /**
     * Equal when both location and event match, each by its own class's equals; ClickEvent
     * compares all five fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClickImageActionBean

        if (location != other.location) return false
        if (event != other.event) return false

        return true
    }
}
