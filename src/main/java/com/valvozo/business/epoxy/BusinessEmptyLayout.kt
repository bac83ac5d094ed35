package com.valvozo.business.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.bumptech.glide.Glide
import com.valvozo.business.R
import com.zx.common.utils.findLazy

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_MATCH_HEIGHT)
class BusinessEmptyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val image: ImageView by findLazy(R.id.image)
    private val tv: TextView by findLazy(R.id.tv)
    private val tvDesc: TextView by findLazy(R.id.tvDesc)

    init {
        inflate(context, R.layout.business_epoxy_layout_empty, this)
    }

    /**
     * A null title clears any text left from a previous binding.
     */
    @TextProp
    @JvmOverloads
    fun setText(text: CharSequence? = null) {
        this.tv.text = text
    }

    @TextProp
    @JvmOverloads
    fun setDesc(text: CharSequence? = null) {
        this.tvDesc.text = text
    }

    @ModelProp(group = "image")
    fun setImageUrl(url: String?) {
        Glide.with(this)
            .load(url)
            .into(image)
    }


    /**
     * The drawable is excluded from model equality because Drawable has no value equality.
     */
    @ModelProp(group = "image", options = [ModelProp.Option.DoNotHash])
    fun setImageDrawable(drawable: Drawable?) {
        Glide.with(this)
            .load(drawable)
            .into(image)
    }

    @ModelProp(group = "image")
    fun setImageResource(@DrawableRes resId: Int) {
        image.setImageResource(resId)
    }

    @ModelProp(group = "background")
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    @ModelProp(group = "background",options = [ModelProp.Option.DoNotHash])
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    @ModelProp(group = "background")
    override fun setBackgroundResource(@DrawableRes resid: Int) {
        super.setBackgroundResource(resid)
    }
}
