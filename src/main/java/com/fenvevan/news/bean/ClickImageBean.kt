package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson fills this without calling the constructor, so a missing Int key leaves 0 and a missing
 * nullable key leaves null.
 */
@Parcelize
data class ClickImageBean(
    @SerializedName("designHeight")
    val designHeight: Int,
    @SerializedName("designWidth")
    val designWidth: Int,
    @SerializedName("marginLeft")
    val marginLeft: Int,
    @SerializedName("marginTop")
    val marginTop: Int,
    @SerializedName("marginRight")
    val marginRight: Int,
    @SerializedName("marginBottom")
    val marginBottom: Int,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("imageRes")
    val imageRes: Int?,
    @SerializedName("actions")
    val actions: List<ClickImageActionBean>?,
    ) : Parcelable {
    /**
     * Compares every property the data class declares, in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClickImageBean

        if (designHeight != other.designHeight) return false
        if (designWidth != other.designWidth) return false
        if (marginLeft != other.marginLeft) return false
        if (marginTop != other.marginTop) return false
        if (marginRight != other.marginRight) return false
        if (marginBottom != other.marginBottom) return false
        if (backgroundColor != other.backgroundColor) return false
        if (imageUrl != other.imageUrl) return false
        if (imageRes != other.imageRes) return false
        // Lists compare element by element in order, so a null list never equals an empty one.
        if (actions != other.actions) return false

        return true
    }
}
