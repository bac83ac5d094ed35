package com.zx.common.ticker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every field must stay parcelable.
 */
@Parcelize
data class TickerData(
    val initProgress: Int,
    val startProgress: Int,
    val currentProgress: Int,
    val interval: Long,
    val maxProgress: Int,
    val repeatCount: Int,
    val currentRepeat: Int,
    val isCycleEnd: Boolean
) : Parcelable
