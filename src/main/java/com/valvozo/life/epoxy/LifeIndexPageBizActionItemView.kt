package com.valvozo.life.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.bumptech.glide.Glide
import com.valvozo.life.R
import com.zx.common.utils.findLazy
import com.zx.common.utils.dip
import com.zx.common.utils.setPaddingDimensions
import kotlin.jvm.JvmOverloads

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class LifeIndexPageBizActionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflation must finish before any bindView lookup is used.
     */
    init {
        ViewGroup.inflate(context, R.layout.life_layout_epoxy_life_biz_action_item, this)
        // Padding is set on this root view in code, after its children are inflated.
        setPaddingDimensions(10.dip(context), 13.dip(context), 10.dip(context), 13.dip(context))
    }

    private val image by findLazy<ImageView>(R.id.image)
    private val tvTitle by findLazy<TextView>(R.id.tvTitle)
    private val tvSubtitle by findLazy<TextView>(R.id.tvSubtitle)
    private val tvDesc by findLazy<TextView>(R.id.tvDesc)

    @ModelProp
    @JvmOverloads
    fun setImage(url: String? = null) {
        Glide.with(this).load(url).into(image)
    }

    @TextProp
    @JvmOverloads
    fun setTitle(title: CharSequence? = null) {
        tvTitle.text = title
    }

    @TextProp
    @JvmOverloads
    fun setSubtitle(subtitle: CharSequence? = null) {
        tvSubtitle.text = subtitle
    }

    @TextProp
    @JvmOverloads
    fun setDesc(text: CharSequence? = null) {
        tvDesc.text = text
    }

    @CallbackProp
    @JvmOverloads
    fun setClickListener(listener: View.OnClickListener? = null) {
        // The listener covers the whole item, not a single child view.
        setOnClickListener(listener)
    }
}
