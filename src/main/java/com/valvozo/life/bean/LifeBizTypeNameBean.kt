/*
 * A name/type pair parsed by Gson and passed as a Parcelable. Both fields may be null.
 */
package com.valvozo.life.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LifeBizTypeNameBean(
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
) : Parcelable
