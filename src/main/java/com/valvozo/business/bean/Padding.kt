/*
 * Padding values in px and in dp. toPadding turns the dp form into px.
 */
package com.valvozo.business.bean

import com.zx.common.utils.dpToPxValue

/**
 * px数值
 */
data class Padding(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
)

/**
 * dp数值
 */
data class PaddingDp(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
) {
    /**
     * Each side is converted on its own. Unset sides stay 0.
     */
    fun toPadding(): Padding =
        Padding(left.dpToPxValue(), top.dpToPxValue(), right.dpToPxValue(), bottom.dpToPxValue())
}
