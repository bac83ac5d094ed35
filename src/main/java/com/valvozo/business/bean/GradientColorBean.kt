package com.valvozo.business.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Holds the two end colors of a gradient, in start-to-end order.
 */
@Parcelize
data class GradientColorBean(
    val startColor: Int,
    val endColor: Int,
) : Parcelable
