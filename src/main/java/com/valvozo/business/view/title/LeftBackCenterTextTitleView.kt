package com.valvozo.business.view.title

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.valvozo.business.R
import com.zx.common.utils.getColor
import com.zx.common.utils.getString

/**
 * 左侧返回键、中间标题的标题栏
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
open class LeftBackCenterTextTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TitleView(context, attrs, defStyleAttr) {

    private var titleView: TextView? = null
    private var navigationView: ImageView? = null

    private val titleViewOrCreate: TextView
        get() {
            return titleView ?: attachCenterView { _, viewGroup ->
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_simple_title_center_text, viewGroup, false)
            }.let {
                it as TextView
                this.titleView = it
                it.id = R.id.tvTitle
                // The fixed id is registered so that the title setters in TitleView write into
                // this view.
                setTitleViewId(it.id)
                it
            }
        }

    private val navigationViewOrCreate: ImageView
        get() {
            return navigationView ?: attachLeftView { _, viewGroup ->
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_simple_title_left_icon, viewGroup, false)
            }.let {
                it as ImageView
                this.navigationView = it
                // The icon view has no fixed id, so one is generated and then registered.
                it.id = View.generateViewId()
                setBackViewId(it.id)
                it
            }
        }

    init {
        // 提前创建标题和返回键的View
        titleViewOrCreate
        navigationViewOrCreate
        // This runs after both views exist, because the title and icon attributes write into them.
        applyAttributes(context, attrs)
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // The listener is read at click time, so later listener changes take effect without
        // re-registering.
        stubLeft.setOnClickListener { dispatchLeftClick(this, it) }
        val a = context.obtainStyledAttributes(attrs, R.styleable.LeftBackCenterTextTitleView)
        a.getString(R.styleable.LeftBackCenterTextTitleView_title)?.let {
            this.title = it
        }

        a.getResourceId(R.styleable.LeftBackCenterTextTitleView_leftIcon, -1).let {
            // The default is -1, so an absent attribute leaves the current icon unchanged.
            if (it > 0) {
                ContextCompat.getDrawable(context, it)?.let {
                    setLeftIconDrawable(it)
                }
            }
        }

        a.getResourceId(R.styleable.LeftBackCenterTextTitleView_titleColor, -1).let {
            if (it > 0) {
                setTitleColor(ContextCompat.getColor(context, it))
            }
        }

        // The TypedArray must not be read after recycle.
        a.recycle()
    }

    override fun setNavigationContentDescription(description: CharSequence?) {
        navigationViewOrCreate.contentDescription = description
    }

    /**
     * Within the "leftIcon" group only one setter is applied per model. The drawable is left out
     * of the model hash.
     */
    @ModelProp(options = [ModelProp.Option.DoNotHash], group = "leftIcon")
    override fun setNavigationIcon(icon: Drawable?) {
        navigationViewOrCreate.setImageDrawable(icon)
    }

    @ModelProp(group = "leftIcon", options = [ModelProp.Option.DoNotHash])
    fun setLeftIconDrawable(icon: Drawable?): LeftBackCenterTextTitleView {
        navigationViewOrCreate.setImageDrawable(icon)
        return this
    }

    @JvmOverloads
    @ModelProp(group = "leftIcon")
    fun setLeftIcon(@DrawableRes icon: Int = R.drawable.black_back): LeftBackCenterTextTitleView {
        // Passing 0 clears the icon.
        if (icon != 0) {
            navigationViewOrCreate.setImageResource(icon)
        } else {
            navigationViewOrCreate.setImageDrawable(null)
        }

        return this
    }

    /**
     * By default, clicking the left view calls goBack().
     */
    private var leftClickListener: (View) -> Unit = { goBack() }

    private fun dispatchLeftClick(target: LeftBackCenterTextTitleView, v: View) {
        target.leftClickListener(v)
    }

    override fun setNavigationOnClickListener(listener: View.OnClickListener?) {
        // A null listener makes left clicks do nothing.
        this.leftClickListener = { listener?.onClick(it) }
    }

    @CallbackProp
    fun setLeftClickListener(listener: View.OnClickListener?): LeftBackCenterTextTitleView {
        // A null listener keeps the current handler, which defaults to goBack().
        if (null == listener) return this
        this.leftClickListener = { listener.onClick(it) }
        return this
    }

    @ModelProp(group = "title")
    override fun setTitle(resId: Int) {
        super.setTitle(resId)
    }

    @ModelProp(group = "titleColor")
    fun setTitleColor(@ColorInt color: Int): LeftBackCenterTextTitleView {
        titleViewOrCreate.setTextColor(color)
        return this
    }

    @JvmOverloads
    @ModelProp(group = "titleColor")
    fun setTitleColorRes(@ColorRes colorRes: Int = R.color.textColor5): LeftBackCenterTextTitleView {
        titleViewOrCreate.setTextColor(getColor(colorRes))
        return this
    }

    @Override
    @ModelProp(options = [ModelProp.Option.DoNotHash], group = "background")
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    @Override
    @ModelProp(group = "background")
    override fun setBackgroundColor(color: Int) {
        // A color of 0 is ignored, so the current background stays.
        if (color == 0) return
        super.setBackgroundColor(color)
    }

    @Override
    @ModelProp(group = "background")
    override fun setBackgroundResource(resid: Int) {
        if (resid == 0) return
        super.setBackgroundResource(resid)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params.apply {
            // MATCH_PARENT or WRAP_CONTENT (negative) heights become actionBarSize. Null params
            // pass through unchanged.
            if (this?.height ?: 0 < 0) {
                this?.height = resources.getDimensionPixelSize(R.dimen.actionBarSize)
            }
        })
    }

    override fun setNavigationContentDescription(resId: Int) {
        navigationViewOrCreate.contentDescription = getString(resId)
    }

    @ModelProp(group = "leftIcon")
    override fun setNavigationIcon(resId: Int) {
        navigationViewOrCreate.setImageResource(resId)
    }

    /**
     * Logo and collapse setters are no-ops for this view.
     */
    override fun setLogo(drawable: Drawable?) {
    }

    override fun setLogo(resId: Int) {
    }

    override fun setCollapsible(collapsible: Boolean) {
    }

    override fun setCollapseContentDescription(description: CharSequence?) {
    }

    override fun setCollapseContentDescription(resId: Int) {
    }

    override fun setCollapseIcon(icon: Drawable?) {
    }

    override fun setCollapseIcon(resId: Int) {
    }

    @ModelProp(group = "title")
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
    }

}
