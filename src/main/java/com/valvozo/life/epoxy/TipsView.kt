package com.valvozo.life.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.coorchice.library.SuperTextView
import com.valvozo.business.bean.Padding
import com.valvozo.business.bean.PaddingDp
import com.valvozo.life.R
import com.zx.common.utils.findLazy

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.life_layout_epoxy_tips, this)
    }

    private val tvLeft by findLazy<SuperTextView>(R.id.tvLeft)

    private val tvRight by findLazy<SuperTextView>(R.id.tvRight)

    @TextProp
    fun setLText(text: CharSequence?) {
        tvLeft.text = text
    }

    @TextProp
    fun setRText(text: CharSequence?) {
        tvRight.text = text
    }

    @CallbackProp
    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
    }

    /**
     * DoNotHash leaves the drawable out of model equality, so changing only the drawable won't
     * cause a rebind during diffing.
     */
    @ModelProp(group = "background", options = [ModelProp.Option.DoNotHash])
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }


    /**
     * Only one setter of the "background" group is applied per model.
     */
    @ModelProp(group = "background")
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }


    @ModelProp(group = "background")
    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
    }

    @ModelProp(group = "padding")
    @JvmOverloads
    fun setPadding(padding: Padding = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)) =
        setPadding(padding.left, padding.top, padding.right, padding.bottom)

    @ModelProp(group = "padding")
    fun setPaddingDp(paddingDp: PaddingDp?) { setPadding(paddingDp?.toPadding() ?: return) }
}
