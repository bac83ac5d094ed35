package com.valvozo.life.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parsed by Gson from server JSON; every field may be null, and headerImageUrl is read from the
 * "topImg" key.
 */
@Parcelize
data class LifeBizzInfoBean(
    @SerializedName("cashBackUrl")
    val cashBackUrl: String?,
    @SerializedName("deepLinkUrl")
    val deepLinkUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("shortBackUrl")
    val shortBackUrl: String?,
    @SerializedName("topImg")
    val headerImageUrl: String?,
    @SerializedName("backColor")
    val backColor: String?,
    @SerializedName("logoUrl")
    val logoUrl: String?,
) : Parcelable
