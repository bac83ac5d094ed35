package com.valvozo.business.bean

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.business.epoxy.BusinessSingleImageModel_
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageViewBean(
    @SerializedName("name") val name: String?,
    @SerializedName("actions") val actions: List<ImageViewActionBean>?,
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("designHeight") val designHeight: Float?,
    @SerializedName("designWidth") val designWidth: Float?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("marginBottom") val marginBottom: Float?,
    @SerializedName("marginLeft") val marginLeft: Float?,
    @SerializedName("marginRight") val marginRight: Float?,
    @SerializedName("marginTop") val marginTop: Float?,
    @SerializedName("paddingBottom") val paddingBottom: Float?,
    @SerializedName("paddingLeft") val paddingLeft: Float?,
    @SerializedName("paddingRight") val paddingRight: Float?,
    @SerializedName("paddingTop") val paddingTop: Float?,
    @SerializedName("corner") val corner: Int? = null
) : Parcelable {
    fun toModel(): BusinessSingleImageModel_ {
        return BusinessSingleImageModel_().apply {
            // The data class hash covers every constructor field, so two beans with identical
            // content get the same model id.
            id(this@ImageViewBean.hashCode())
            // Color.parseColor throws on a malformed string; runCatching turns that into
            // transparent, the same result as a null colour.
            setBackgroundColor(kotlin.runCatching {
                if (backgroundColor != null) {
                    Color.parseColor(backgroundColor)
                } else {
                    Color.TRANSPARENT
                }
            }.getOrDefault(Color.TRANSPARENT))
            setLayout(DesignImageLayoutOptionBean(designWidth, designHeight, marginTop, marginBottom, marginLeft, marginRight))
            // Always takes the full span count
            spanSizeOverride { spanCount, _, _ -> spanCount }
            // One corner value is applied to all four corners, and null means square corners.
            setCorner(Corner(corner ?: 0, corner ?: 0, corner ?: 0, corner ?: 0))
            setElevation(0f)
            setImage(imageUrl)
            setImageAction(actions)
        }
    }
}
