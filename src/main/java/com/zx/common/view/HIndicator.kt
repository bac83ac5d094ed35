/*
 * attachTo hooks a RecyclerView's scroll and layout callbacks to update. update turns the list's
 * horizontal scroll range, extent and offset into two shares: ratio, the thumb's width, and
 * progress, its position. It then redraws, and onDraw paints the track first and the thumb over it
 * from those two fields.
 */
package com.zx.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zx.common.R

/**
 * A horizontal scroll indicator: a rounded track with a thumb whose width is the visible share of
 * the attached list and whose position follows its horizontal scroll.
 */
class HIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E5E5E5") }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.theme_color) }
    private val rect = RectF()
    /**
     * Lies in (0, 1]. It stays 1 until the first update, so the thumb fills the track.
     */
    private var ratio = 1f
    private var progress = 0f

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update(recyclerView)
        })
        // A layout change, such as items being added, changes the range without any scroll event.
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update(recyclerView) }
    }

    private fun update(recyclerView: RecyclerView) {
        val range = recyclerView.computeHorizontalScrollRange()
        val extent = recyclerView.computeHorizontalScrollExtent()
        // Range 3000 with extent 1000 gives 0.33. An empty list (range 0) or a list that fits
        // gives 1.
        ratio = if (range > 0) (extent.toFloat() / range).coerceAtMost(1f) else 1f
        // Offset 1000 with range 3000 and extent 1000 gives 1000 / 2000 = 0.5. With nothing to
        // scroll it is 0, which also keeps the divisor above zero.
        progress = if (range > extent) recyclerView.computeHorizontalScrollOffset().toFloat() / (range - extent) else 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        val thumb = width * ratio
        // The thumb moves over the width minus its own width. Width 300 and ratio 0.33 give a
        // thumb of 100, and progress 0.5 puts its left edge at 100.
        rect.left = (width - thumb) * progress
        rect.right = rect.left + thumb
        canvas.drawRoundRect(rect, radius, radius, thumbPaint)
    }
}
