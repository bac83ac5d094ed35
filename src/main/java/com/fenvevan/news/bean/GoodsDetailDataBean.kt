package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A goods detail (ypj/pdd/goodsInfo): the link to open and the item id for the Taobao detail page.
 */
@Parcelize
data class GoodsDetailDataBean(
        @SerializedName("clickUrl") val clickUrl: String?,
        @SerializedName("itemId") val itemId: String?
) : Parcelable
