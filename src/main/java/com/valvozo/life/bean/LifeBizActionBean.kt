/*
 * One life-service entry parsed by Gson and passed as a Parcelable. Its navigate method opens the
 * url.
 */
package com.valvozo.life.bean

import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import kotlinx.parcelize.Parcelize

@Parcelize
data class LifeBizActionBean(
    @SerializedName("name")
    val name: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("url")
    val url: String?,
) : Parcelable {

    /**
     * Hands the url, possibly null, to Business.go together with the tapped view.
     */
    fun navigate(view: View) {
        Business.go(view, url)
    }
}
