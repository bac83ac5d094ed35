package com.zx.common.utils

import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * Returns whether [TextView] is uniform or has granular sizing, based on existing attribute
 * values for (min, max, or step).
 *
 * @return [AutoSize.NONE], a range-based size or [AutoSize.Uniform].
 */
public fun TextView.resolveAutoSize(): AutoSize {
    val autoSizeType = TextViewCompat.getAutoSizeTextType(this)
    // Returns early so sizes are only queried when auto-sizing is on.
    if (autoSizeType == TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE) {
        return AutoSize.NONE
    }
    val sizesInt = TextViewCompat.getAutoSizeTextAvailableSizes(this)
    return if (sizesInt.isEmpty()) {
        // getAutoSizeTextAvailableSizes may return an empty array when the
        // auto-size configuration is granular. Hence, the need to check further.
        val minTextSize = TextViewCompat.getAutoSizeMinTextSize(this)
        val maxTextSize = TextViewCompat.getAutoSizeMaxTextSize(this)
        val stepSize = TextViewCompat.getAutoSizeStepGranularity(this)
        // -1 marks an unset bound; either bound being set means a range was configured.
        if (minTextSize != -1 || maxTextSize != -1) {
            AutoSize.fromRange(minTextSize, maxTextSize, stepSize, TypedValue.COMPLEX_UNIT_PX)
        } else {
            // Not configured, but returning Uniform on the off chance that the text type was
            // actually set.
            AutoSize.Uniform
        }
    } else {
        // A non-empty array means explicit preset sizes were given.
        AutoSize.fromSizes(sizesInt, TypedValue.COMPLEX_UNIT_PX)
    }
}
