package com.valvozo.business.bean

import android.os.Parcelable
import android.view.View
import androidx.core.util.ObjectsCompat
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageViewEventBean(
    @SerializedName("desc") val desc: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("shouldLogin") val shouldLogin: Boolean?,
    @SerializedName("shouldTaoBaoAuthorize") val shouldTaoBaoAuthorize: Boolean?,
    @SerializedName("tag") val tag: String?,
    @SerializedName("target") val target: String?,
    @SerializedName("type") val mType: String?
) : Parcelable {

    /**
     * Any type string that matches neither the ACTION nor the JUMP value, including null, resolves
     * to NONE.
     */
    val eventType: ClickEventType
        get() {
            return if (mType == ClickEventType.ACTION.value) {
                ClickEventType.ACTION
            } else if (mType == ClickEventType.JUMP.value) {
                ClickEventType.JUMP
            } else {
                ClickEventType.NONE
            }
        }

    fun openTarget(view: View) {
        Business.go(view, target)
    }

    // Equality compares the resolved event type rather than the raw type string
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ImageViewEventBean::class.java != other?.javaClass) return false

        other as ImageViewEventBean

        if (desc != other.desc) return false
        if (name != other.name) return false
        if (shouldLogin != other.shouldLogin) return false
        if (shouldTaoBaoAuthorize != other.shouldTaoBaoAuthorize) return false
        if (tag != other.tag) return false
        if (target != other.target) return false
        // Because unknown strings all collapse to NONE, beans differing only in unrecognised type
        // strings compare equal.
        return eventType == other.eventType
    }

    override fun hashCode(): Int {
        // This hashes eventType rather than mType, matching equals, so beans that compare equal
        // always hash alike.
        return ObjectsCompat.hash(desc, name, shouldLogin, shouldTaoBaoAuthorize, tag, target, eventType)
    }
}
