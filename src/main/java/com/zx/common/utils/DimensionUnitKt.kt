@file:JvmName("DimensionUnitKt")

package com.zx.common.utils

import android.content.Context

/**
 * Only dip has a default context. px and sp need one passed in.
 */
fun Number.dip(context: Context = ActivityStackManager.getCurrentContext()): Dimension {
    return Dimension(this, DimensionUnit.DIP, context)
}

fun Number.px(context: Context): Dimension {
    return Dimension(this, DimensionUnit.PX, context)
}

fun Number.sp(context: Context): Dimension {
    return Dimension(this, DimensionUnit.SP, context)
}
