package com.zx.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.JvmOverloads

class StretchyImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val drawable = this.drawable ?: return

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Drawables without an intrinsic size report -1; clamping to 1 keeps the ratio finite and
        // non-zero.
        val drawableWidth = drawable.intrinsicWidth.let { if (it <= 0) 1 else it }
        val drawableHeight = drawable.intrinsicHeight.let { if (it <= 0) 1 else it }

        val aspectRatio = drawableWidth.toFloat() / drawableHeight

        // AT_MOST and UNSPECIFIED both count as free, so only an exact side drives the other.
        val isWidthUnknown = widthMode != MeasureSpec.EXACTLY
        val isHeightUnknown = heightMode != MeasureSpec.EXACTLY

        val paddingH = paddingLeft + paddingRight
        val paddingV = paddingTop + paddingBottom

        val currentMeasuredWidth = measuredWidth
        val currentMeasuredHeight = measuredHeight

        // If both sides or neither are exact, super's measurement is kept.
        when {
            isWidthUnknown && !isHeightUnknown -> {
                // Drawable 200x100 (ratio 2), height 120, vertical padding 20: width = 2 * 100 +
                // horizontal padding.
                val newWidth = (aspectRatio * (currentMeasuredHeight - paddingV)).toInt() + paddingH
                setMeasuredDimension(newWidth, currentMeasuredHeight)
            }

            isHeightUnknown && !isWidthUnknown -> {
                val newHeight = ((currentMeasuredWidth - paddingH) / aspectRatio).toInt() + paddingV
                setMeasuredDimension(currentMeasuredWidth, newHeight)
            }
        }
    }
}
