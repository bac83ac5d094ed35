/*
 * Holds a TextView auto-size setting as one of four cases and writes it to a view through
 * TextViewCompat. applyTo picks the TextViewCompat call that matches the case. Range and Sizes
 * carry their own numbers and unit, and the companion builds those two typed as the base class.
 */
package com.zx.common.utils

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * How a TextView sizes its text by itself; see [resolveAutoSize].
 */
sealed class AutoSize {
    /**
     * Turns auto-sizing off.
     */
    object NONE : AutoSize()

    /**
     * Auto-sizing with the platform's default bounds.
     */
    object Uniform : AutoSize()

    /**
     * Sizes from minTextSize to maxTextSize in steps of stepSize, all in the TypedValue unit given
     * by unit.
     */
    class Range(val minTextSize: Int, val maxTextSize: Int, val stepSize: Int, val unit: Int) : AutoSize()

    /**
     * The text takes only one of these preset sizes.
     */
    class Sizes(val sizes: IntArray, val unit: Int) : AutoSize()

    /** Sets this sizing on [view], the reverse of [resolveAutoSize]. */
    fun applyTo(view: TextView) = when (this) {
        NONE -> TextViewCompat.setAutoSizeTextTypeWithDefaults(view, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        Uniform -> TextViewCompat.setAutoSizeTextTypeWithDefaults(view, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        is Range -> TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, minTextSize, maxTextSize, stepSize, unit)
        is Sizes -> TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(view, sizes, unit)
    }

    companion object {
        /**
         * Typed as AutoSize, so callers hold the sealed type and not Range.
         */
        fun fromRange(minTextSize: Int, maxTextSize: Int, stepSize: Int, unit: Int): AutoSize = Range(minTextSize, maxTextSize, stepSize, unit)

        fun fromSizes(sizes: IntArray, unit: Int): AutoSize = Sizes(sizes, unit)
    }
}
