package com.valvozo.life.epoxy

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.coorchice.library.SuperTextView
import com.valvozo.business.Business
import com.valvozo.business.provider.MethodProvider
import com.valvozo.business.throwable.handle
import com.valvozo.life.R
import com.zx.common.utils.findLazy
import com.zx.common.utils.colorOf
import kotlin.jvm.JvmOverloads

/**
 * Epoxy generates a model from this view's annotated setters and gives it full width and
 * wrap-content height.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class LifeBodyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Resolved only on first use, so binds that never set decode text never touch the provider.
     */
    private val methodProvider by lazy { Business.methodProvider }
    private val btnSecond by lazy { findViewById<SuperTextView>(R.id.btnSecond) }
    private val btnFirst by lazy { findViewById<SuperTextView>(R.id.btnFirst) }
    private val imageDecode by lazy { findViewById<ImageView>(R.id.imageDecode) }
    private val imageProcess1 by lazy { findViewById<ImageView>(R.id.imageProcess1) }
    private val tvProcess1 by findLazy<TextView>(R.id.tvProcess1)
    private val imageProcess2 by lazy { findViewById<ImageView>(R.id.imageProcess2) }
    private val tvProcess2 by findLazy<TextView>(R.id.tvProcess2)
    private val imageProcess3 by lazy { findViewById<ImageView>(R.id.imageProcess3) }
    private val tvProcess3 by findLazy<TextView>(R.id.tvProcess3)
    private val imageArrow1 by lazy { findViewById<ImageView>(R.id.imageArrow1) }
    private val imageArrow2 by lazy { findViewById<ImageView>(R.id.imageArrow2) }
    /**
     * Shared by every image setter, so whichever source loads last decides whether btnSecond is
     * enabled.
     */
    private val imageDecodeLoadListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean,
        ): Boolean {
            // btnSecond stays disabled until an image has actually loaded.
            btnSecond.isEnabled = false
            e?.handle()
            // Returning false lets Glide still update the target as usual.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean,
        ): Boolean {
            btnSecond.isEnabled = true
            return false
        }
    }

    init {
        // Children must be inflated here, before any lazy view lookup below runs.
        inflate(context, R.layout.valvozo_epoxy_eleme_body, this)
        // Animates imageDecode switching between VISIBLE and GONE.
        layoutTransition = LayoutTransition()
    }

    /**
     * Setters in one group are alternatives, so only one of them is applied per bind. The default
     * passes a color resource as the image.
     */
    @ModelProp(group = "arrowImage")
    @JvmOverloads
    fun setArrowImage(drawableRes: Int = R.color.white) {
        imageArrow1.setImageResource(drawableRes)
        imageArrow2.setImageResource(drawableRes)
    }

    @ModelProp(group = "arrowImage")
    fun setArrowImageColor(@ColorInt color: Int) {
        imageArrow1.setImageDrawable(ColorDrawable(color))
        imageArrow2.setImageDrawable(ColorDrawable(color))
    }

    @ModelProp
    @JvmOverloads
    fun setProcess1ImageIcon(drawableRes: Int = R.drawable.valvozo_eleme_erweima01) {
        imageProcess1.setImageResource(drawableRes)
    }

    @TextProp
    @JvmOverloads
    fun setProcess1Text(text: CharSequence? = "先领券") {
        tvProcess1.text = text
    }

    @ModelProp
    @JvmOverloads
    fun setProcess2ImageIcon(drawableRes: Int = R.drawable.valvozo_eleme_weixin02) {
        imageProcess2.setImageResource(drawableRes)
    }

    @TextProp
    @JvmOverloads
    fun setProcess2Text(text: CharSequence? = "再下单") {
        tvProcess2.text = text
    }

    @ModelProp
    @JvmOverloads
    fun setProcess3ImageIcon(drawableRes: Int = R.drawable.valvozo_eleme_coupons03) {
        imageProcess3.setImageResource(drawableRes)
    }

    @TextProp
    @JvmOverloads
    fun setProcess3Text(text: CharSequence? = "等返利") {
        tvProcess3.text = text
    }

    @TextProp
    @JvmOverloads
    fun setSecondText(text: CharSequence? = "推广赚钱") {
        btnSecond.text = text
    }

    @TextProp
    @JvmOverloads
    fun setFirstText(text: CharSequence? = "领券点外卖") {
        btnFirst.text = text
    }

    @ModelProp(group = "firstTextColor")
    fun setFirstTextColor(@ColorInt color: Int) {
        btnFirst.setTextColor(color)
    }

    @ModelProp(group = "firstTextColor")
    fun setFirstTextColorRes(@ColorRes colorRes: Int) {
        btnFirst.setTextColor(colorRes.colorOf())
    }

    @ModelProp(group = "firstBackgroundColor")
    fun setFirstTextBackgroundColor(@ColorInt color: Int) {
        btnFirst.P(color)
    }

    @ModelProp(group = "firstBackgroundColor")
    fun setFirstTextBackgroundColorRes(@ColorRes colorRes: Int) {
        btnFirst.P(colorRes.colorOf())
    }

    @ModelProp(group = "secondTextColor")
    fun setSecondTextColor(@ColorInt color: Int) {
        btnSecond.setTextColor(color)
    }

    @ModelProp(group = "secondTextColor")
    fun setSecondTextColorRes(@ColorRes colorRes: Int) {
        btnSecond.setTextColor(colorRes.colorOf())
    }

    @ModelProp(group = "secondBackgroundColor")
    fun setSecondTextBackgroundColor(@ColorInt color: Int) {
        btnSecond.P(color)
    }

    @ModelProp(group = "secondBackgroundColor")
    fun setSecondTextBackgroundColorRes(@ColorRes colorRes: Int) {
        btnSecond.P(colorRes.colorOf())
    }

    /**
     * Bitmap has no value-based hashCode, so this check is turned off and diffing goes by
     * instance.
     */
    @ModelProp(group = "image", options = [ModelProp.Option.IgnoreRequireHashCode])
    fun setImageBitmap(bitmap: Bitmap?) {
        imageDecode.visibility = View.VISIBLE
        Glide.with(this)
            .load(bitmap)
            .listener(imageDecodeLoadListener)
            .into(imageDecode)
    }

    @ModelProp(group = "image")
    fun setImageDecodeText(text: CharSequence?) {
        // Null or empty text returns early, leaving the previous image and button state in place.
        if (text.isNullOrEmpty()) {
            return
        }
        // Generates a 145 by 145 bitmap from the text, then loads it like any other bitmap.
        setImageBitmap(methodProvider.genDRCodeImg(text.toString(), 145f, 145f, margin = 0))
    }

    @ModelProp(group = "image")
    fun setImageRes(res: Int) {
        // A zero resource hides the view, but the load still runs and the listener still sets
        // btnSecond.
        imageDecode.visibility = if (res != 0) View.VISIBLE else View.GONE
        Glide.with(this)
            .load(res)
            .listener(imageDecodeLoadListener)
            .into(imageDecode)
    }

    @ModelProp(group = "image")
    fun setImageUrl(url: String?) {
        // Hidden for null or empty url. The load is still issued, so the listener sets btnSecond
        // either way.
        imageDecode.visibility = if (url.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        Glide.with(this)
            .load(url)
            .listener(imageDecodeLoadListener)
            .into(imageDecode)
    }

    /**
     * The "left" listener goes to btnSecond, and the "right" one below goes to btnFirst.
     */
    @CallbackProp
    fun setOnLeftButtonClickListener(listener: OnClickListener?) {
        btnSecond.setOnClickListener(listener)
    }

    @CallbackProp
    fun setOnRightClickListener(listener: OnClickListener?) {
        btnFirst.setOnClickListener(listener)
    }

}
