package com.valvozo.business.bean

import android.os.Parcelable
import androidx.core.util.ObjectsCompat
import com.google.gson.annotations.SerializedName
import com.valvozo.business.mock.EventData
import com.valvozo.business.mock.Mockable
import kotlinx.parcelize.Parcelize

@Parcelize
class ImageViewActionBean(
    @SerializedName("event") val event: ImageViewEventBean?,
    @SerializedName("location") val location: ImageViewEventLocationBean?,
    @SerializedName("eventData") private val eventData: ActionEventData?,
) : Parcelable, Mockable {
    /**
     * Null when the payload carried no eventData.
     */
    override fun getEventData(): EventData? {
        return eventData?.eventData
    }

    /**
     * Equality and hashCode compare only event and location. Two actions that differ just in
     * eventData are equal, though toString still shows it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageViewActionBean

        if (event != other.event) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        return ObjectsCompat.hash(event, location)
    }

    override fun toString(): String {
        return "ImageViewActionBean(event=$event, location=$location, eventData=$eventData)"
    }
}
