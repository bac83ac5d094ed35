package com.valvozo.business.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.valvozo.business.R
import com.valvozo.business.bean.Corner
import com.valvozo.business.bean.CornerDp
import com.valvozo.business.bean.DesignImageLayoutOptionBean
import com.valvozo.business.bean.ImageViewActionBean
import com.valvozo.business.mock.reportMockable
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.findLazy
import com.zx.common.view.ViewRectClickHelper

/**
 * description: 设计图页面，单个ImageView
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BusinessSingleImage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation runs before the properties below are initialised, so the lazy lookups always find
     * the inflated children.
     */
    init {
        inflate(context, R.layout.layout_epoxy_single_image, this)
    }

    private val imageLazy = findLazy<ImageView>(R.id.image)
    private val helperLazy: Lazy<ViewRectClickHelper> = lazy { ViewRectClickHelper.getOrCreate(image) }

    private val helper get() = helperLazy.value
    private val image get() = imageLazy.value

    private fun loadModel(model: Any?) {
        Glide.with(this)
            .load(model)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .override(Target.SIZE_ORIGINAL)
            .into(image)
    }

    /**
     * Epoxy treats the three image setters as one group: a model sets exactly one of them.
     */
    @ModelProp(group = "image")
    fun setImage(url: String?) {
        // Any exception from starting the Glide load is swallowed; the view is left as it was.
        runCatching {
            loadModel(url)
        }
    }

    @ModelProp(group = "image")
    fun setImage(resId: Int) {
        runCatching {
            loadModel(resId)
        }
    }

    /**
     * DoNotHash keeps the drawable out of model equality, so a new Drawable alone does not trigger
     * a rebind.
     */
    @ModelProp(group = "image", options = [ModelProp.Option.DoNotHash])
    fun setImage(drawable: Drawable?) {
        runCatching {
            loadModel(drawable)
        }
    }

    @ModelProp
    fun setLayout(option: DesignImageLayoutOptionBean?) {
        // A null option leaves the params unchanged but still reassigns them.
        val layoutParams = image.layoutParams as LayoutParams
        option?.applyToLayoutParams(layoutParams)
        image.layoutParams = layoutParams
        if (option != null) {
            // Design sizes are truncated, e.g. 375.9 becomes 375.
            helper.designWidth = option.getDesignWidth().toInt()
            helper.designHeight = option.getDesignHeight().toInt()
        }
    }

    @ModelProp(group = "corner")
    fun setCorner(corner: Corner?) {
        setCornerDp(corner?.toCornerDp())
    }

    @ModelProp(group = "corner")
    fun setCornerDp(cornerDp: CornerDp?) {
        // Intentionally left empty
    }

    @ModelProp(group = "background", options = [ModelProp.Option.DoNotHash])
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
    override fun setElevation(elevation: Float) {
        // Elevation goes to the inner image, not to this container.
        image.elevation = elevation
    }

    @ModelProp
    @JvmOverloads
    fun setImageAction(list: List<ImageViewActionBean>? = null) {
        // Null keeps the current click areas; an empty list clears them all.
        list ?: return
        helper.reset()
        list.forEach { action ->
            action.location?.toRect()?.let { rect ->
                helper.addClickRect(rect) @Debounce(500L) {
                    action.event?.openTarget(this)
                    action.reportMockable()
                }
            }
        }
    }

    @CallbackProp
    override fun setOnClickListener(l: OnClickListener?) {
        if (l != null) {
            helper.setOnClickListener(l, true)
        }
    }
}
