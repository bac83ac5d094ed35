package com.valvozo.business.bean

import android.os.Parcelable
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import com.valvozo.business.epoxy.BusinessIconItemView
import com.valvozo.business.epoxy.BusinessIconItemViewModel_
import com.valvozo.business.mock.reportMockable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IconBean(
    @SerializedName("title") val name: String?,
    @SerializedName("img") val icon: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("weight") val weight: Double?,
    @SerializedName("padding") val padding: Int?,
    @SerializedName("topMargin") val topMargin: Int?,
    @SerializedName("bottomMargin") val bottomMargin: Int?,
    @SerializedName("eventData") val eventData: ActionEventData?,
) : Parcelable {

    fun routeClick(view: View) {
        Business.go(view, url) {
            put("title", name)
        }
    }

    fun buildModel(width: Int, titleVisible: Boolean): EpoxyModel<*>? {
        // The id is the data-class hash of every field, so identical beans share an id and any
        // field change gives a new one.
        return BusinessIconItemViewModel_().setIds(hashCode())
            .setImage(icon)
            .setText(name).setPaddingDp(padding ?: 0).setUpdateWidth(width)
            .setMarginBottomDp(bottomMargin ?: 0).setMarginTopDp(topMargin ?: 0)
            .setIconClickListener { _: BusinessIconItemViewModel_,
                             _: BusinessIconItemView,
                             view: View,
                             _: Int ->
                routeClick(view)
                // Reporting runs after navigation and is skipped when the icon carries no event
                // data.
                eventData?.reportMockable()
            }.setTitleVisible(titleVisible)
            .iconWidthPercent(weight?.toFloat() ?: 146 / 200f)
    }
}
