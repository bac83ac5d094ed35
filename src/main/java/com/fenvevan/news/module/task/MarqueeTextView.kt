package com.fenvevan.news.module.task

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.utils.isNull
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.getColor
import com.zx.common.utils.lifecycleScope
import com.zx.mj.wztt.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MarqueeTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private var paint: TextPaint? = null

    private var viewWidth = 0
    private var viewHeight = 0

    private var offsetX = 0 // 偏移量
    private var baseline = 0f // 基线位置
    private var repeatCount = 0 // 剩余次数
    var text = ""
        set(value) {
            field = value
            layoutView()
        }

    private var textWidth = text.length.toFloat()
    private var textColor = R.color.color_text_subtitle
    private var textSize = 40.0f
    private var idle = true // 未执行线程

    init {
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (this@MarqueeTextView.width > 0 && this@MarqueeTextView.height > 0) {
                    // Keeps listening until both sizes are positive, then measures only once.
                    viewTreeObserver.removeOnPreDrawListener(this)
                    viewWidth = this@MarqueeTextView.width
                    viewHeight = this@MarqueeTextView.height
                    layoutView()
                    // The first pass starts from the middle of the view. Later passes start from
                    // the right edge.
                    offsetX = viewWidth / 2
                }
                return true
            }
        })
    }

    @IgnoreException
    private fun layoutView() = Unit.run {
        // Does nothing until init() creates the paint. init() then calls this again.
        if (paint.isNull()) return@run
        paint?.run {
            val visibleRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
            textWidth = measureText(text, 0, text.length)
            baseline = getBaseline(this, visibleRect)
        }
    }

    @IgnoreException
    private fun moving() = Unit.run {
        // After the last pass, the text scrolls in once more and stops at x = 0, left-aligned.
        if (repeatCount <= 0 && offsetX <= 0) {
            stop()
            return@run
        }

        // Moves one pixel per tick. Once the text has fully left the left edge, one pass is used
        // up and the text re-enters from the right edge.
        if (--offsetX < -1 - textWidth) {
            repeatCount--
            offsetX = viewWidth
        }
        postInvalidate()
    }

    @IgnoreException
    fun init() = this.run {
        paint = TextPaint().run {
            this.isAntiAlias = true
            this.color = getColor(textColor)
            this.textSize = this@MarqueeTextView.textSize
            this
        }
        layoutView()
        this
    }

    /**
     * 返回文本绘制的基线 baseline
     */
    private fun getBaseline(p: Paint?, targetRect: RectF?): Float {
        if (p.isNull() || targetRect.isNull()) return 0.0f
        val fontMetrics = p?.fontMetrics // 获取画笔的FontMetrics
        val top = targetRect!!.top // targetRect 是距离(0,0)的矩形
        val bottom = targetRect.height() - fontMetrics!!.bottom // 获取距离底部的距离
        // Centers the text vertically. For height 100, top -30 and bottom 8: (100 - 8 - 30) / 2 +
        // 30 = 61, so the glyphs span 31 to 69.
        val baseLineY = top + (bottom + fontMetrics.top) / 2 - fontMetrics.top // 获取距离底部的位置
        return baseLineY // 返回值为字体的基线位置
    }

    private fun isScrollable(): Boolean {
        // Text narrower than the view is pinned at x = 0 and never scrolls. This also ends the
        // loop.
        if (textWidth < viewWidth) {
            offsetX = 0
            postInvalidate()
            return false
        }
        return true
    }

    @IgnoreException
    override fun onDraw(canvas: Canvas) = Unit.run {
        if (text.isEmpty() && viewHeight <= 0) return@run
        canvas.run {
            save()
            canvas.drawText(text, 0, text.length, offsetX.toFloat(), baseline, paint!!)
            restore()
        }
    }

    @IgnoreException
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = Unit.run {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    @IgnoreException
    fun start(times: Int) = Unit.run {
        if (!isScrollable()) return@run

        // While running, this only raises the remaining passes and never starts a second loop.
        if (repeatCount > 0) {
            if (repeatCount < times) repeatCount = times
        } else {
            repeatCount = times
            if (idle) {
                idle = false
                lifecycleScope?.launch(ThreadUtil.getDefaultIoDispatcher()) {
                    while (!idle && isScrollable()) {
                        moving()
                        // At 8 ms per pixel, this is about 125 pixels per second.
                        delay(8)
                    }
                }
            }
        }
    }

    @IgnoreException
    fun stop() = Unit.run {
        repeatCount = 0
        idle = true
        postInvalidate()
    }

    companion object
}
