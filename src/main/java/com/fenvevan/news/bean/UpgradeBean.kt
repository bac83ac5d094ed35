package com.fenvevan.news.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpgradeBean(
    /**
     * 升级条件满足多少项（站长段位）
     */
    @SerializedName("isPay")
    val isPay: Int?,
    /**
     * 升级条件 拉人条件 、支付条件、代理的升级进度, 站长的升级进度
     */
    @SerializedName("condition")
    val condition: List<String>?,
    /**
     * 进度条进度
     */
    @SerializedName("progress")
    val progress: List<String>?,
    /**
     * 判断是否能够升级 0：升级按钮置灰 ，1:升级按钮置亮
     */
    @SerializedName("isUpgrade")
    val isUpgrade: Long?,
    /**
     * 拉人条件的进度
     */
    @SerializedName("personProgress")
    val personProgress: Long?,
    /**
     * 拉人条件值
     */
    @SerializedName("personCondition")
    val personCondition: Long?,
    @SerializedName("incomeCondition")
    val incomeCondition: Float?,
    /**
     * 支付条件
     */
    @SerializedName("payCondition")
    val payCondition: Float?,
    @SerializedName("rank")
    val rank: Int?
) : Parcelable
