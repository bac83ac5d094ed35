package com.valvozo.life.bean

import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import com.valvozo.business.bean.ImageViewBean
import com.zx.common.utils.showToast
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeiTuanRedPacketBean(
    @SerializedName("cardImg")
    val imageUrl: String?,
    @SerializedName("cardPrice")
    val cardPrice: String?,
    @SerializedName("cardName")
    val cardName: String?,
    @SerializedName("cardId")
    val cardId: String?,
    @SerializedName("isEnable")
    val isEnable: Boolean,
    @SerializedName("toast")
    val toast: String?
) : Parcelable {

    /**
     * Enabled cards open the red-packet page with this cardId; disabled cards only show the
     * server-supplied toast.
     */
    fun click(view: View) {
        if (isEnable) {
            Business.go(view, "/life/mthb/business") {
                put("cardId", cardId)
            }
        } else {
            showToast(toast)
        }
    }

    /**
     * Only the image URL varies; every other argument is a fixed constant shared by all cards.
     */
    fun toImageViewBean(): ImageViewBean = ImageViewBean(
        null,
        null,
        null,
        110f,
        355f,
        imageUrl,
        0f,
        10f,
        10f,
        10f,
        0f,
        0f,
        0f,
        0f,
        5
    )
}
