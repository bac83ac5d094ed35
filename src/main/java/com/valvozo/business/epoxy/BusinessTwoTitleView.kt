package com.valvozo.business.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.valvozo.business.R
import com.valvozo.business.bean.Padding
import com.zx.common.utils.findLazy

/**
 * Row with a title and a subtitle. Null sizes fall back to fixed defaults, so recycled views don't
 * keep stale sizes.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BusinessTwoTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val tvTitle by findLazy<TextView>(R.id.tvTitle)

    private val tvSubTitle by findLazy<TextView>(R.id.tvSubTitle)

    init {
        val root = inflate(context, R.layout.layout_epoxy_two_title, this) as ConstraintLayout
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
    fun setPadding(padding: Padding?) {
        // A null padding uses the Padding() defaults, which overwrites whatever a previous model
        // set.
        val paddingValue = padding ?: Padding()
        setPadding(paddingValue.left, paddingValue.top, paddingValue.right, paddingValue.bottom)
    }

    /**
     * TextProp lets the model take either a CharSequence or a string resource.
     */
    @TextProp
    fun setSubTitle(title: CharSequence?) {
        tvSubTitle.text = title
    }

    @ModelProp
    fun setSubTitleColor(@ColorInt color: Int) {
        tvSubTitle.setTextColor(color)
    }


    @ModelProp
    fun setSubTitleSize(textSize: Float?) {
        // TextView.textSize is in sp, so null gives 12sp.
        tvSubTitle.textSize = textSize ?: 12f
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        tvTitle.text = title
    }

    @ModelProp
    fun setTitleColor(@ColorInt color: Int) {
        tvTitle.setTextColor(color)
    }

    @ModelProp
    fun setTitleSize(textSize: Float?) {
        // Null gives 16sp.
        tvTitle.textSize = textSize ?: 16f
    }
}
