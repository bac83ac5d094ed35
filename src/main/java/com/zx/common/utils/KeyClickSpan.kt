package com.zx.common.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.ClickableSpan
import android.view.View

class KeyClickSpan(
    val action: () -> Unit,
    val color: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Keeps the default link styling, then swaps the color and drops the underline.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}

private fun CharSequence.indicesOf(key: String) =
    generateSequence(indexOf(key).takeIf { it >= 0 && key.isNotEmpty() }) { i -> indexOf(key, i + key.length).takeIf { it >= 0 } }

/**
 * Colours every occurrence of [key] in [text]; spans already in [text] stay.
 */
fun changeKeyTextColor(color: Int, text: CharSequence, key: String): Spanned = SpannableString(text).apply {
    text.indicesOf(key).forEach { setSpan(ForegroundColorSpan(color), it, it + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

/**
 * Makes every occurrence of [key] in [text] a [KeyClickSpan] in [color] that runs [action]; spans
 * already in [text] stay. The TextView needs a LinkMovementMethod for the taps to arrive.
 */
fun setKeyClickListener(color: Int, text: CharSequence, key: String, action: () -> Unit): Spanned = SpannableString(text).apply {
    text.indicesOf(key).forEach { setSpan(KeyClickSpan(action, color), it, it + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
