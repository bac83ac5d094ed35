package com.valvozo.life.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.valvozo.business.bean.Padding
import com.valvozo.business.bean.PaddingDp
import com.valvozo.business.view.recycler.NoScrollLayoutManager

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class VerticalCarousel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    Carousel(context, attrs, defStyleAttr) {

    var layoutManager: LinearLayoutManager = LinearLayoutManager(context)

    /**
     * Returning null disables snapping, so the list scrolls freely.
     */
    override fun getSnapHelperFactory(): SnapHelperFactory? {
        return null
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }

    /**
     * DoNotHash keeps the drawable out of model equality, so a drawable-only change won't trigger
     * a rebind.
     */
    @ModelProp(group = "background", options = [ModelProp.Option.DoNotHash])
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }


    @ModelProp(group = "background")
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }


    @ModelProp(group = "background")
    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
    }


    @ModelProp(group = "margin")
    fun setMargin(margin: Int) = (layoutParams as ViewGroup.MarginLayoutParams).run {
        leftMargin = margin
        rightMargin = margin
        topMargin = margin
        bottomMargin = margin

        layoutParams = this
    }

    @ModelProp(group = "margin")
    fun setMarginPadding(margin: com.valvozo.business.bean.Padding) = (layoutParams as ViewGroup.MarginLayoutParams).run {
        leftMargin = margin.left
        rightMargin = margin.right
        topMargin = margin.top
        bottomMargin = margin.bottom

        layoutParams = this
    }

    @ModelProp(group = "margin")
    fun setMarginDp(margin: PaddingDp) = setMarginPadding(margin.toPadding())


    @ModelProp
    override fun setItemSpacingPx(@Px spacingPx: Int) {
        super.setItemSpacingPx(spacingPx)
    }

    @ModelProp
    @JvmOverloads
    fun setScrollable(scrollable: Boolean = true) {
        // Each call installs a fresh layout manager. Passing false swaps in NoScrollLayoutManager.
        setLayoutManager(if (scrollable) LinearLayoutManager(context) else NoScrollLayoutManager(context))
    }

}
