package com.valvozo.business.epoxy

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Size
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.zx.common.utils.AutoSize
import com.zx.common.utils.resolveAutoSize

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class BusinessSingleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @set:ModelProp
    var spaceExtra = lineSpacingExtra

    @set:ModelProp
    var spacingMultiplier = lineSpacingMultiplier

    /**
     * Runs once after all props are bound, applying both values together and only when they differ
     * from the current ones.
     */
    @AfterPropsSet
    fun applyLineSpacing() {
        if (spaceExtra != lineSpacingExtra || spacingMultiplier != lineSpacingMultiplier) {
            setLineSpacing(spaceExtra, spacingMultiplier)
        }
    }

    @TextProp
    fun setMsg(msg: CharSequence?) {
        text = msg ?: ""
    }

    @ModelProp(options = arrayOf(ModelProp.Option.DoNotHash))
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
    }

    @ModelProp
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
    }

    @ModelProp
    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
    }

    @ModelProp
    override fun setTextSize(size: Float) {
        // Zero means "not set" and keeps the current size; other values are in sp.
        if (size != 0f) {
            super.setTextSize(size)
        }
    }

    @ModelProp
    @JvmOverloads
    fun setSize(size: Size = Size(width, height)) {
        if (size.width == width && size.height == height) {
            return
        }
        val params = layoutParams as ViewGroup.LayoutParams
        params.height = size.height
        params.width = size.width
        layoutParams = params
    }

    @ModelProp
    @JvmOverloads
    fun setAutoSize(autoSize: AutoSize = resolveAutoSize()) {
        // Reapplying identical settings is skipped.
        if (autoSize == resolveAutoSize()) {
            return
        }
        autoSize.applyTo(this)
    }

    @ModelProp
    override fun setGravity(gravity: Int) {
        super.setGravity(gravity)
    }

    @ModelProp
    @JvmOverloads
    fun setTextGravity(gravity: Int = this.gravity) {
        if (gravity == this.gravity) {
            return
        }
        this.gravity = gravity
    }

    @ModelProp
    @JvmOverloads
    fun setBackgroundColorOrNull(color: Int? = null) {
        // Null keeps whatever background is already set.
        if (color != null) {
            setBackgroundColor(color)
        }
    }

    @ModelProp
    @JvmOverloads
    fun setPaddingRight(padding: Int = this.paddingRight) {
        setPadding(paddingLeft, paddingTop, padding, paddingBottom)
    }

    @ModelProp
    @JvmOverloads
    fun setPaddingTop(padding: Int = this.paddingTop) {
        setPadding(paddingLeft, padding, paddingRight, paddingBottom)
    }

    @ModelProp
    @JvmOverloads
    fun setPaddingLeft(padding: Int = this.paddingLeft) {
        setPadding(padding, paddingTop, paddingRight, paddingBottom)
    }

    @ModelProp
    @JvmOverloads
    fun setPaddingBottom(padding: Int = this.paddingBottom) {
        setPadding(paddingLeft, paddingTop, paddingRight, padding)
    }

    @ModelProp
    @JvmOverloads
    fun setMaxLinesIfChanged(maxLines: Int = TextViewCompat.getMaxLines(this)) {
        // Skips the setter when unchanged, avoiding a needless relayout.
        if (TextViewCompat.getMaxLines(this) == maxLines) {
            return
        }
        this.maxLines = maxLines
    }
}
