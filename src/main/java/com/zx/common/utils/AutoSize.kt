package com.zx.common.utils

/**
 * How a TextView sizes its text by itself; see [resolveAutoSize].
 */
sealed class AutoSize {
    object NONE : AutoSize()

    object Uniform : AutoSize()

    class Range(val minTextSize: Int, val maxTextSize: Int, val stepSize: Int, val unit: Int) : AutoSize()

    class Sizes(val sizes: IntArray, val unit: Int) : AutoSize()

    companion object {
        fun fromRange(minTextSize: Int, maxTextSize: Int, stepSize: Int, unit: Int): AutoSize = Range(minTextSize, maxTextSize, stepSize, unit)

        fun fromSizes(sizes: IntArray, unit: Int): AutoSize = Sizes(sizes, unit)
    }
}
