package com.valvozo.business.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

/**
 * saveViewState lets Epoxy save and restore the carousel's scroll position when the view is
 * recycled.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
class BusinessCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {
    /**
     * The three background setters share a group, so a model sets only one of them.
     */
    @ModelProp(group = "background")
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    @ModelProp(group = "background", options = [ModelProp.Option.DoNotHash])
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    @ModelProp(group = "background")
    override fun setBackgroundResource(@DrawableRes resid: Int) {
        super.setBackgroundResource(resid)
    }

    // No snap helper: the carousel scrolls freely
    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? {
        return null
    }
}
