package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * JSON imageUrl and popupId land in image and id; absent designWidth, designHeight or showCancel
 * are left 0 or false by Gson.
 */
@Parcelize
data class RemoteDialogOptionBean(
    @SerializedName("designWidth")
    val designWidth: Int,
    @SerializedName("designHeight")
    val designHeight: Int,
    @SerializedName("imageUrl")
    val image: String?,
    @SerializedName("popupId")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("priority")
    val priority: String?,
    @SerializedName("showCancel")
    val showCancel: Boolean,
    @SerializedName("actions")
    val actions: List<ClickImageActionBean>?
) : Parcelable
