package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable because Gson leaves keys missing from the response as null, force
 * included.
 */
@Parcelize
data class Upgrade(
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("downloadUrl")
    val downloadUrl: String?,
    /**
     * 是否强制更新
     */
    @SerializedName("force")
    val force: Boolean?,
    @SerializedName("versionCode")
    val versionCode: Int?
) : Parcelable
