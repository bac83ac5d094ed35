package com.zx.common.utils

import android.text.TextPaint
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
