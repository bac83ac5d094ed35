package com.valvozo.business.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import com.valvozo.business.mock.EventData
import com.valvozo.business.mock.Mockable
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
class ActionEventData(
    @SerializedName("event")
    val event: String?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("extra")
    val extra: Map<String, String>?,
) : Parcelable, Mockable {
    /**
     * Each call builds a new event with a fresh random id, the current user id and the
     * current time, so repeated calls never give equal EventData. A null event or tag becomes an
     * empty string.
     */
    override fun getEventData(): EventData {
        return EventData(
            event = event ?: "",
            tag = tag ?: "",
            id = UUID.randomUUID().toString(),
            userId = Business.getUserId(),
            type = type,
            extra = extra,
            timestamp = System.currentTimeMillis(),
        )
    }

    /**
     * Only the four constructor fields count, so the generated id and time play no part in
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionEventData) return false

        if (event != other.event) return false
        if (tag != other.tag) return false
        if (type != other.type) return false
        if (extra != other.extra) return false

        return true
    }

    override fun hashCode(): Int {
        var result = event?.hashCode() ?: 0
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionEventData(event=$event, tag=$tag, type=$type, extra=$extra)"
    }
}
