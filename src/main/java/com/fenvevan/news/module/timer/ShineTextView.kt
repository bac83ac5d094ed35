package com.fenvevan.news.module.timer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView
import com.fenvevan.news.R

@SuppressLint("AppCompatCustomView")
class ShineTextView : TextView {
    private var shineWidth = 0
    private var shineHeight = 0
    private var matrix: Matrix? = null
    private var gradient: LinearGradient? = null
    private var translateX = 0
    private var translateY = 0
    private var shinePaint: Paint? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Each frame shifts the gradient by a tenth of the view size and redraws after 150 ms. A 200
     * px width moves 20 px per frame, then jumps back to -200 once past 400.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (matrix != null) {
            translateX += (shineWidth / 10)
            translateY += (shineHeight / 10)
            if (translateX > 2 * shineWidth || translateY > 2 * shineHeight) {
                translateX = -shineWidth
                translateY = -shineHeight
            }
            matrix!!.setTranslate(translateX.toFloat(), translateY.toFloat())
            gradient!!.setLocalMatrix(matrix)
            postInvalidateDelayed(150)
        }
    }

    /**
     * The gradient is built only once, from the first non-zero size; later resizes keep the old
     * span.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (shineWidth == 0 || shineHeight == 0) {
            shineWidth = measuredWidth
            shineHeight = measuredHeight
            if (shineWidth > 0 || shineHeight > 0) {
                // This is the TextView's own text paint, so the shader colours the drawn text.
                shinePaint = paint
                gradient = LinearGradient(
                    (-shineWidth).toFloat(), 0F, 0F, 0F,
                    intArrayOf(
                        0xFFFF7373.toInt(),
                        resources.getColor(R.color.color_8C36FF),
                        0xFFFF7373.toInt()
                    ),
                    floatArrayOf(0F, 0.5F, 1F), Shader.TileMode.CLAMP
                )
                shinePaint?.apply {
                    this.shader = gradient
                    color = Color.parseColor("#ffffffff")
                    this.setShadowLayer(3f, 2f, 2f, (0xFFFF00FF).toInt())
                }
                // Created last, so a non-null matrix in onDraw means the gradient exists and
                // starts the animation.
                matrix = Matrix()
            }
        }
    }
}
