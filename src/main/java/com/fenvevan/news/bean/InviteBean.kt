package com.fenvevan.news.bean

import android.graphics.Bitmap
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InviteBean(

    @SerializedName("name")
    val name:String?,
    @SerializedName("url")
    val url:String?,
    @SerializedName("img")
    val img:String?,
    @SerializedName("desc")
    val desc:String?,

):Parcelable{
    /**
     * Body properties sit outside the constructor, so Parcelize drops them, and equals, hashCode,
     * copy and toString ignore them.
     */
    var selected:Boolean = false
    @Transient // not read from the server's JSON (Gson can't build a Bitmap)
    var bitmap :Bitmap?=null
    var shareLink:String?=null
    override fun toString():String{
        return "InviteBean(name=$name, url=$url, img=$img, desc=$desc)"
    }
}
