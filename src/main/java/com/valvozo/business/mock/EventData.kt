package com.valvozo.business.mock

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventData(
    /** 类别 */
    @SerializedName("event") val event: String,
    /** 标签 */
    @SerializedName("tag") val tag: String,
    /** 标识 */
    @SerializedName("id") val id: String,
    /** 用户ID */
    @SerializedName("userId") val userId: String,
    /** 类型 */
    @SerializedName("type") val type: String,
    /** 额外数据 */
    @SerializedName("extra") var extra: Map<String, String>?,
    /** 时间戳 */
    @SerializedName("timestamp") val timestamp: Long,
) : Parcelable {

    /**
     * Events with an empty name are dropped. Others are cached and written out later by Mock when
     * the main thread is idle.
     */
    fun report() {
        if (event.isEmpty()) {
            return
        }
        Mock.enqueue(this)
    }

}
