package com.zx.common.utils

import android.content.Context
import android.util.TypedValue

enum class DimensionUnit(val code: Int) {
    PX(TypedValue.COMPLEX_UNIT_PX),
    DIP(TypedValue.COMPLEX_UNIT_DIP),
    SP(TypedValue.COMPLEX_UNIT_SP),
    PT(TypedValue.COMPLEX_UNIT_PT),
    IN(TypedValue.COMPLEX_UNIT_IN),
    MM(TypedValue.COMPLEX_UNIT_MM),
    ;

    /**
     * Reads value as this unit, goes through pixels, then into the target unit. For example,
     * PX.covert(DIP, 30) at density 3 gives 10.
     */
    fun covert(
        unit: DimensionUnit,
        value: Number,
        context: Context = ActivityStackManager.getCurrentContext()
    ) =
        toPx(value, context).let { px ->
            when (unit) {
                PX -> px
                DIP -> px.toDip(context)
                SP -> px.toSp(context)
                PT -> px.toPt(context)
                IN -> px.toInch(context)
                MM -> px.toMm(context)
            }
        }

    /**
     * There are 72 points per inch, so the divisor is pixels per point.
     */
    private fun Number.toPt(
        context: Context
    ): Float = context.resources.displayMetrics.let { metrics -> toFloat() / (metrics.xdpi * (1f / 72)) }


    /**
     * All physical units use the horizontal dpi.
     */
    private fun Number.toInch(
        context: Context
    ): Float = context.resources.displayMetrics.let { metrics -> toFloat() / metrics.xdpi }


    /**
     * One millimetre is 0.039370078 inches, so the divisor is pixels per millimetre.
     */
    private fun Number.toMm(
        context: Context
    ): Float = context.resources.displayMetrics.let { metrics -> toFloat() / (metrics.xdpi * 0.039370078f) }


    private fun Number.toDip(
        context: Context
    ): Float = context.resources.displayMetrics.let { metrics -> toFloat() / metrics.density }

    private fun Number.toSp(context: Context): Float =
        context.resources.displayMetrics.let { metrics -> toFloat() / metrics.scaledDensity }

    fun toPx(value: Number, context: Context): Float {
        return android.util.TypedValue.applyDimension(
            code,
            value.toFloat(),
            context.resources.displayMetrics
        )
    }
}
