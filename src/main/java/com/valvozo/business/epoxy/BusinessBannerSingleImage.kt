package com.valvozo.business.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.valvozo.business.R
import com.valvozo.business.bean.Corner
import com.valvozo.business.bean.CornerDp
import com.valvozo.business.bean.DesignImageLayoutOptionBean
import com.valvozo.business.bean.ImageViewActionBean
import com.valvozo.business.glide.GlideImageViewTarget
import com.valvozo.business.mock.reportMockable
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.findLazy
import com.zx.common.view.ViewRectClickHelper

/**
 * Epoxy only lets one prop from each group be set on a model, so a model picks either a URL or a
 * resource id, and one of the three background setters.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_MATCH_HEIGHT)
class BusinessBannerSingleImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val image: ImageView by findLazy(R.id.image)
    val target: GlideImageViewTarget

    private var withBackground: Boolean = true

    init {
        inflate(context, R.layout.layout_epoxy_single_image, this)
        // Built after inflate() because the bound image only exists once the layout is inflated.
        // withBackground is declared above init, so it is already true here.
        target = GlideImageViewTarget(image, image.scaleType, withBackground)
    }

    private val helper: ViewRectClickHelper by lazy {
        ViewRectClickHelper.getOrCreate(image)
    }

    private var imageUrl: String? = ""
    /**
     * loadImage uses the resource id only when imageUrl is null.
     */
    private var imageResId: Int? = 0

    @ModelProp(group = "image")
    fun setImage(url: String?) {
        imageUrl = url
    }

    @ModelProp(group = "image")
    fun setImage(@DrawableRes resId: Int) {
        imageUrl = null
        imageResId = resId
    }

    @ModelProp
    fun setLayout(option: DesignImageLayoutOptionBean?) {
        // The cast assumes the inflated image's parent is this ConstraintLayout. With a null
        // option, the params are assigned back unchanged.
        val params = image.layoutParams as LayoutParams
        option?.let {
            it.applyToLayoutParams(params)
            // The design size is truncated with toInt(), so 375.9 becomes 375.
            helper.designWidth = it.getDesignWidth().toInt()
            helper.designHeight = it.getDesignHeight().toInt()
        }
        image.layoutParams = params
    }

    @ModelProp(group = "corner")
    fun setCorner(corner: Corner?) {
        setCornerDp(corner?.toCornerDp())
    }

    @ModelProp(group = "corner")
    fun setCornerDp(cornerDp: CornerDp?) {
    }

    /**
     * Loads the image into the target once all props are set, sized to the measured width when known.
     */
    @AfterPropsSet
    fun loadImage() {
       // The target is created once in init, so scale type and background mode are copied in again
       // on every load to pick up later prop changes.
       target.setScaleType(image.scaleType)
       target.setDrawableAsBackground(withBackground)
        Glide.with(this)
            .load(imageUrl ?: imageResId)
            .placeholder(R.drawable.valvozo_default_image_background_logo)
            .error(R.drawable.valvozo_default_image_background_logo)
            .override(if (measuredWidth > 0) measuredWidth else Target.SIZE_ORIGINAL)
            .into(target)
    }

    @ModelProp
    fun setImageAction(list: List<ImageViewActionBean>?) {
        // Clears the click rects from the previous binding, so a recycled view does not keep stale
        // hit areas.
        helper.reset()
        list?.forEach {
            // Entries without a location are skipped. The debounce ignores repeat taps within 500
            // ms.
            helper.addClickRect(it.location?.toRect() ?: return@forEach, @Debounce(500L) {
                it.event?.openTarget(this)
                it.reportMockable()
            })
        }
    }

    @ModelProp
    @JvmOverloads
    fun setImageWithBackground(setWithBackground: Boolean = true) {
        withBackground = setWithBackground
    }

    @ModelProp
    @JvmOverloads
    fun setScaleType(scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY) {
        image.scaleType = scaleType
    }

    @ModelProp
    override fun setElevation(elevation: Float) {
        image.elevation = elevation
    }

    @ModelProp(group = "background")
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    /**
     * DoNotHash keeps the drawable out of the model's equality check, because Drawable has no
     * value equality.
     */
    @ModelProp(group = "background", options = [ModelProp.Option.DoNotHash])
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    @ModelProp(group = "background")
    override fun setBackgroundResource(@DrawableRes resid: Int) {
        super.setBackgroundResource(resid)
    }
}
