package com.valvozo.business.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.zx.common.utils.Dimension
import com.zx.common.utils.DimensionUnit

/**
 * Horizontal gap in an Epoxy list. The Space starts at wrap width and full height until setWidth
 * sets a fixed width.
 */
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_MATCH_HEIGHT)
class HorizontalSpaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val space: Space = Space(context)

    init {
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
        addView(space, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    @ModelProp(ModelProp.Option.DoNotHash, group = "background")
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    @ModelProp(group = "background")
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    @ModelProp(group = "background")
    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }

    @ModelProp
    fun setWidth(height: Dimension) {
        space.updateLayoutParams<ViewGroup.LayoutParams> {
            // The Dimension is converted to whole pixels, whatever unit it was given in.
            this.width = height.getValueAs(DimensionUnit.PX, Int::class.javaObjectType)
        }
    }
}
