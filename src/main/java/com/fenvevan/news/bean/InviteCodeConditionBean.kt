package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Mutable status feeds equals and hashCode, so changing it while the bean sits in a hashed
 * collection hides it.
 */
@Parcelize
data class InviteCodeConditionBean(

    @SerializedName("condition")
    val condition:String?,
    @SerializedName("progress")
    val progress:String?,
    @SerializedName("status")
    var status:Int?,

):Parcelable{
    override fun toString():String{
        return "InviteCodeConditionBean(condition=$condition, progress=$progress, status=$status)"
    }
}
