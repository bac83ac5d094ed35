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
 * Vertical gap in an Epoxy list. The Space starts at full width and wrap height until setHeight
 * sets a fixed height.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class VerticalSpaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val space: Space = Space(context)

    init {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        addView(space, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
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
    fun setHeight(height: Dimension) {
        space.updateLayoutParams<ViewGroup.LayoutParams> {
            // The Dimension is converted to whole pixels, whatever unit it was given in.
            this.height = height.getValueAs(DimensionUnit.PX, Int::class.javaObjectType)
        }
    }
}
