package com.valvozo.life.epoxy

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.coorchice.library.SuperTextView
import com.valvozo.life.R
import com.zx.common.utils.DimensionUnit
import com.zx.common.utils.findLazy
import com.zx.common.utils.getColor
import com.zx.common.utils.dip
import kotlin.jvm.JvmOverloads

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class LifeIndexPageBizTypeItemView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val tv by findLazy<SuperTextView>(R.id.tv)

    private val viewFlag by findLazy<View>(R.id.viewFlag)

    init {
        // Inflates the item layout into this view, so tv and viewFlag are found among its
        // children.
        inflate(context, R.layout.life_layout_epoxy_life_biz_type_item, this)
    }

    @CallbackProp
    @JvmOverloads
    fun setClickListener(listener: View.OnClickListener? = null) {
        // The listener goes on the whole item, not only on tv. Null removes it.
        setOnClickListener(listener)
    }

    @ModelProp
    @JvmOverloads
    fun setStyle(style: LifeBizTypeItemViewStyle = LifeBizTypeItemViewStyle.DEFAULT) {
        // Every branch sets the same full list of properties, including all four of M, J, L and K.
        // Recycled item views would otherwise keep values left by the previous style.
        when (style) {
            LifeBizTypeItemViewStyle.HEADER -> {
                tv.setTextColor(getColor(R.color.textColor4, context))
                tv.typeface = Typeface.DEFAULT
                tv.P(getColor(R.color.backGroundColor1, context))
                // HEADER, FOOTER and CORNER pass 10 converted to pixels here. DEFAULT and FOCUS
                // pass 0f.
                tv.G(10.dip(context).getValueAs(DimensionUnit.PX, Float::class.javaObjectType))
                viewFlag.visibility = GONE
                // HEADER, FOOTER and CORNER differ only in M and L: HEADER true/false, FOOTER
                // false/true, CORNER true/true.
                tv.M(true)
                tv.J(false)
                tv.L(false)
                tv.K(false)
            }
            LifeBizTypeItemViewStyle.FOOTER -> {
                tv.setTextColor(getColor(R.color.textColor4, context))
                tv.typeface = Typeface.DEFAULT
                tv.P(getColor(R.color.backGroundColor1, context))
                tv.G(10.dip(context).getValueAs(DimensionUnit.PX, Float::class.javaObjectType))
                viewFlag.visibility = GONE
                tv.M(false)
                tv.J(false)
                tv.L(true)
                tv.K(false)
            }
            LifeBizTypeItemViewStyle.DEFAULT -> {
                tv.setTextColor(getColor(R.color.textColor4, context))
                tv.typeface = Typeface.DEFAULT
                tv.P(getColor(R.color.backGroundColor1, context))
                tv.G(0f)
                viewFlag.visibility = GONE
                tv.M(false)
                tv.J(false)
                tv.L(false)
                tv.K(false)
            }
            LifeBizTypeItemViewStyle.FOCUS -> {
                // FOCUS is the only style that shows viewFlag, and the only one with textColor5,
                // bold text and a transparent color passed to P.
                tv.setTextColor(getColor(R.color.textColor5, context))
                tv.typeface = Typeface.DEFAULT_BOLD
                tv.P(getColor(R.color.transparent, context))
                tv.G(0f)
                viewFlag.visibility = VISIBLE
                tv.M(false)
                tv.J(false)
                tv.L(false)
                tv.K(false)
            }
            LifeBizTypeItemViewStyle.CORNER -> {
                tv.setTextColor(getColor(R.color.textColor4, context))
                tv.typeface = Typeface.DEFAULT
                tv.P(getColor(R.color.backGroundColor1, context))
                tv.G(10.dip(context).getValueAs(DimensionUnit.PX, Float::class.javaObjectType))
                viewFlag.visibility = GONE
                tv.M(true)
                tv.J(false)
                tv.L(true)
                tv.K(false)
            }
        }
    }

    @TextProp
    @JvmOverloads
    fun setText(text: CharSequence? = null) {
        // A null text leaves tv empty.
        tv.text = text
    }
}
