package com.valvozo.business.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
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
 * Square image row for Epoxy lists. setImage only builds a Glide request into glideRequest and
 * never calls into(), so showing the image is up to whoever reads that property.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BusinessSquareImage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var glideRequest: RequestBuilder<*>? = null
        private set

    private val image by findLazy<ShapeableImageView>(R.id.image)

    init {
        inflate(context, R.layout.layout_epoxy_single_image, this)
        // The image takes 100% of the parent width, and the 1:1 ratio makes its height match that
        // width. The set is applied after inflating because the constraints target the inflated
        // child.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.constrainWidth(R.id.image, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.constrainDefaultWidth(R.id.image, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT)
        constraintSet.constrainPercentWidth(R.id.image, 1f)
        constraintSet.setDimensionRatio(R.id.image, "1:1")
        constraintSet.applyTo(this)
    }

    /**
     * Epoxy sets only one prop from the "background" group per model. The Drawable is excluded
     * from the model hash because drawables have no value equality.
     */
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

    /**
     * Shares the "corner" group with setCornerDp, so a model sets one or the other. A null Corner
     * reaches setCornerDp as null.
     */
    @ModelProp(group = "corner")
    fun setCorner(corner: Corner?) {
        setCornerDp(corner?.toCornerDp())
    }

    @ModelProp(group = "corner")
    fun setCornerDp(corner: CornerDp?) {
        // A null corner sets all four radii to 0, so a recycled view drops the rounding from its
        // previous model.
        if (corner == null) {
            image.shapeAppearanceModel = ShapeAppearanceModel.builder().setTopLeftCornerSize(0f).setTopRightCornerSize(0f).setBottomLeftCornerSize(0f).setBottomRightCornerSize(0f).build()
        } else {
            // Arguments go in the order leftTop, rightTop, leftBottom, rightBottom.
            image.shapeAppearanceModel = ShapeAppearanceModel.builder().setTopLeftCornerSize(corner.leftTop.toFloat()).setTopRightCornerSize(corner.rightTop.toFloat())
                .setBottomLeftCornerSize(corner.leftBottom.toFloat()).setBottomRightCornerSize(corner.rightBottom.toFloat()).build()
        }
    }

    @ModelProp
    override fun setElevation(elevation: Float) {
        // Elevation goes to the inner image, not to this container.
        image.elevation = elevation
    }

    @ModelProp(group = "image")
    fun setImage(url: String?) {
        glideRequest = Glide.with(this).load(url)
    }

    /**
     * Drawables cannot be compared by value, so this variant is left out of the model hash.
     */
    @ModelProp(group = "image", options = [ModelProp.Option.DoNotHash])
    fun setImage(drawable: Drawable?) {
        glideRequest = Glide.with(this).load(drawable)
    }

    @ModelProp(group = "image")
    fun setImage(resId: Int) {
        glideRequest = Glide.with(this).load(resId)
    }

    /**
     * Created on first use, bound to the image.
     */
    private val helper by lazy { ViewRectClickHelper.getOrCreate(image) }

    @ModelProp
    fun setImageAction(action: List<ImageViewActionBean>?) {
        // Clears the old click rects first, so rebinding with a new list does not stack areas from
        // earlier models.
        helper.reset()
        action?.forEach { bean ->
            val rect = bean.location?.toRect()
            // Entries whose location is null or gives no rect get no click area.
            if (rect != null) {
                helper.addClickRect(rect, @Debounce(500L) {
                    bean.event?.openTarget(this)
                    bean.reportMockable()
                })
            }
        }
    }

    @ModelProp
    fun setLayout(layoutOption: DesignImageLayoutOptionBean?) {
        // Existing params are changed in place and then reassigned, which makes the view request a
        // new layout. A null option leaves the params as they were.
        val imageLayoutParams = image.layoutParams as ConstraintLayout.LayoutParams
        layoutOption?.applyToLayoutParams(imageLayoutParams)
        image.layoutParams = imageLayoutParams
        layoutOption?.let {
            // Design sizes are truncated to Int, e.g. 375.9 becomes 375. A null option keeps the
            // helper's previous values.
            helper.designWidth = it.getDesignWidth().toInt()
            helper.designHeight = it.getDesignHeight().toInt()
        }
    }
}
