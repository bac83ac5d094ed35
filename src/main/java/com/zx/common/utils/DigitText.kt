package com.zx.common.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * [text] with every digit drawn in [color]; the other characters keep the view's colour.
 */
fun changeDigitTextColor(color: Int, text: String): SpannableString = SpannableString(text).apply {
    text.forEachIndexed { i, c ->
        if (c.isDigit()) setSpan(ForegroundColorSpan(color), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
