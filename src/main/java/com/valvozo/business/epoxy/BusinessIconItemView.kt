package com.valvozo.business.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions.overrideOf
import com.bumptech.glide.request.target.Target
import com.valvozo.business.R
import com.zx.common.utils.dpToPxValue

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
class BusinessIconItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val tv by lazy { findViewById<TextView>(R.id.tv) }
    private val image by lazy { findViewById<ImageView>(R.id.image) }

    /**
     * The listener is set on the whole item, not just the icon.
     */
    @CallbackProp
    fun setIconClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    init {
        inflate(context, R.layout.business_layout_epoxy_item_grid_icon, this)
    }

    @TextProp
    @JvmOverloads
    fun setText(text:CharSequence? = null){
        tv.text = text
    }

    @ModelProp
    @JvmOverloads
    fun setTvVisible(visible: Boolean = true){
        tv.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @ModelProp
    @JvmOverloads
    fun setUpdateWidth(width:Int = image.layoutParams.width){
        layoutParams = layoutParams.apply { this.width = width }
    }

    /**
     * Despite the name, this sets the view's top padding in dp, not a margin.
     */
    @ModelProp
    @JvmOverloads
    fun setMarginTopDp(margin:Int = 0) {
        setPadding(paddingLeft, margin.dpToPxValue(), paddingRight, paddingBottom)
    }
    @ModelProp
    @JvmOverloads
    fun setMarginBottomDp(margin:Int = 0) {
        setPadding(paddingLeft, paddingTop, paddingRight, margin.dpToPxValue())
    }

    /**
     * Despite the name, this sets the image's bottom margin in dp, 13 dp by default.
     */
    @ModelProp
    @JvmOverloads
    fun setPaddingDp(padding:Int = 13){
        image.updateLayoutParams<LayoutParams> {
            bottomMargin = padding.dpToPxValue()
        }
    }

    @ModelProp
    fun setIconWidthPercent(percent: Float?) {
        val params = image.layoutParams as LayoutParams
        params.matchConstraintPercentWidth = percent ?: 1f
        image.layoutParams = params
    }


    @ModelProp(group = "image")
    fun setImage(url:String?){
        Glide.with(this)
            .load(url)
            .apply(overrideOf(Target.SIZE_ORIGINAL).fitCenter())
            .into(image)
    }

    @ModelProp(group = "image")
    fun setImageRes(@DrawableRes resId:Int){
        Glide.with(this)
            .load(resId)
            .apply(overrideOf(Target.SIZE_ORIGINAL).fitCenter())
            .into(image)
    }

}
