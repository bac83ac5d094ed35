package com.valvozo.business.view.title

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.findFragment
import com.valvozo.business.R
import com.valvozo.business.util.setViewImmersionColor
import com.zx.common.base.BaseFragment
import com.zx.common.utils.getColor
import com.zx.common.utils.getScreenHeight
import com.zx.common.utils.getScreenWidth
import com.zx.common.utils.getStatusBarHeight
import com.zx.common.utils.getString
import com.zx.common.utils.withLifecycle
import com.zx.common.utils.finder.ActivityFinder

open class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    private var statusBarShown: Boolean = false

    private var appliedColor: Int? = null
    /**
     * Both start null, so hasImmersion stays false until a colour or font is requested.
     */
    private var immersionColor: Int? = appliedColor

    private var appliedDarkFont: Boolean? = null
    private var immersionDarkFont: Boolean? = appliedDarkFont

    private var visible: Boolean = visibility == View.VISIBLE

    private var backViewId: Int = View.NO_ID

    private var titleViewId: Int = View.NO_ID

    private var positioned = false

    private var container: View? = null

    private var toolBar: View? = null

    private var title: CharSequence? = null

    val location = intArrayOf(0, 0)

    private val containerView: View
        get() = container ?: run {
            // Inflated with no parent on first access; its size comes from the params given to
            // addView in init.
            LayoutInflater.from(context).inflate(R.layout.layout_title_view, null, false).also {
                container = it
            }
        }

    // Immersion still has to be applied when the requested colour or font differs from the last applied one
    private val hasImmersion: Boolean
        get() = (appliedColor != immersionColor && (immersionColor == null || immersionColor != Color.WHITE)) || appliedDarkFont != immersionDarkFont

    private val toolBarView: View
        get() = toolBar ?: containerView.findViewById<View>(R.id.toolBar).also {
            toolBar = it
        }

    val stubCenter: FrameLayout
        get() = centerStub ?: containerView.findViewById<FrameLayout>(R.id.stubCenter).also {
            centerStub = it
        }

    private var centerStub: FrameLayout? = null

    val stubLeft: FrameLayout
        get() = leftStub ?: containerView.findViewById<FrameLayout>(R.id.stubLeft).also { view ->
            leftStub = view
        }

    private var leftStub: FrameLayout? = null

    val stubRight: FrameLayout
        get() = rightStub ?: containerView.findViewById<FrameLayout>(R.id.stubRight).also {
            rightStub = it
        }

    private var rightStub: FrameLayout? = null

    val stubStatus: FrameLayout
        get() = statusStub ?: containerView.findViewById<FrameLayout>(R.id.statusBar).also {
            statusStub = it
        }

    private var statusStub: FrameLayout? = null

    private var resumed = false

    private var preDrawScheduled = 0

    init {
        // Drops any children Toolbar added itself, so the inflated container is the only child. It
        // stays hidden until refreshImmersion finds the view on screen at status-bar height.
        removeAllViews()
        addView(containerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        containerView.visibility = View.GONE
        withLifecycle {
            // Reapplies only when onStart ran since the last resume, which means coming back from
            // stopped rather than from a plain pause.
            onResume {
                if (hasImmersion && resumed) {
                    applyImmersion(immersionColor, immersionDarkFont)
                }
                resumed = false
            }
            onStart {
                resumed = true
            }
        }
    }

    fun applyImmersion(@ColorInt color: Int? = getColor(R.color.brandColor1), isStateBarDarkFont: Boolean? = true) {
        // The request is stored before the checks, so a call made before layout is applied later
        // by refreshImmersion. A null colour or font is stored but never applied.
        immersionColor = color
        immersionDarkFont = isStateBarDarkFont
        if (!positioned || !isAtStatusBarHeight()) return
        val immersionColor = this.immersionColor ?: return
        val immersionDarkFont = this.immersionDarkFont ?: return
        setViewImmersionColor(stubStatus, immersionColor, immersionDarkFont)
        appliedColor = immersionColor
        appliedDarkFont = immersionDarkFont
    }

    fun <T : TitleView> replaceWith(titleView: T) {
        // Params are copied before the swap so the replacement takes the same slot and index. Its
        // setLayoutParams override also runs adjustHeight on them.
        titleView.layoutParams = layoutParams
        val parent = parent
        if (parent is ViewGroup) {
            val index = parent.indexOfChild(this)
            parent.removeView(this)
            parent.addView(titleView, index)
        }
        titleView.id = id
        titleView.refreshImmersion()
    }

    @SuppressLint("PrivateResource")
    fun adjustHeight(params: ViewGroup.LayoutParams?) {
        params ?: return
        val height = params.height
        // The outer view always wraps, and the inner toolBar gets the fixed height. For example, 0
        // or MATCH_PARENT (-1) becomes actionBarSize, 120 stays 120, and WRAP_CONTENT (-2) makes
        // the inner view wrap too.
        val contentHeight = if (height != LayoutParams.WRAP_CONTENT && height <= 0) {
            params.height = LayoutParams.WRAP_CONTENT
            context.resources.getDimensionPixelSize(R.dimen.actionBarSize)
        } else if (height > 0) {
            params.height = LayoutParams.WRAP_CONTENT
            height
        } else {
            LayoutParams.WRAP_CONTENT
        }
        val layoutParams = toolBarView.layoutParams
        if (layoutParams.height != contentHeight) {
            layoutParams.height = contentHeight
        }
    }

    fun isOnScreen(): Boolean {
        // The vertical bound is extended by the status bar height, so valid y values fall in [0,
        // screenHeight + statusBarHeight).
        return location[0] >= 0 && location[0] < getScreenWidth(context) && location[1] >= 0 && location[1] < getScreenHeight(context) + getStatusBarHeight(context)
    }

    /**
     * True only for a top edge at exactly 0 or exactly the status bar height. It records which of
     * the two it was as a side effect.
     */
    fun isAtStatusBarHeight(): Boolean = run {
        when (location[1]) {
            0 -> {
                statusBarShown = false
                true
            }
            getStatusBarHeight(context) -> {
                statusBarShown = true
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        checkOnDraw()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A pending pre-draw callback is dropped on detach, so the next attach schedules a new one.
        preDrawScheduled = 0
    }

    fun checkOnDraw() {
        // At most one pre-draw callback is pending. When the view is off screen, refreshImmersion
        // calls this again, so it retries on each frame until the view is on screen.
        if (preDrawScheduled > 0) return
        preDrawScheduled = 1
        doOnPreDraw {
            preDrawScheduled = 0
            refreshImmersion()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    fun goBack() {
        // Inside a BaseFragment, a pending lazy init is dispatched first (findFragment throws
        // outside one). Then the activity's back press runs, as system back does.
        runCatching {
            findFragment<BaseFragment>().also {
                if (it.isLazyInitDone().not()) {
                    it.dispatchLazyInit()
                }
            }
        }
        ActivityFinder.getActivityFromView(this)?.onBackPressed()
    }

    fun <T : View> applyToViewById(@IdRes id: Int, callback: (T) -> Unit) {
        // An id of NO_ID, or one not found in the container, does nothing.
        containerView.findViewById<T>(id)?.also(callback)
    }

    fun setBackViewId(@IdRes backViewId: Int) {
        this.backViewId = backViewId
        refreshState()
    }

    override fun setBackground(background: Drawable?) {
        // Backgrounds go to the inner toolBar, leaving the status stub outside them.
        toolBarView.setBackground(background)
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        toolBarView.setBackgroundDrawable(background)
    }

    override fun setBackgroundResource(resid: Int) {
        toolBarView.setBackgroundResource(resid)
    }

    override fun setBackgroundTintList(tint: ColorStateList?) {
        toolBarView.setBackgroundTintList(tint)
    }

    override fun setBackgroundTintMode(tintMode: PorterDuff.Mode?) {
        toolBarView.setBackgroundTintMode(tintMode)
    }

    fun setContainerBackground(background: Drawable?) {
        containerView.setBackground(background)
    }

    fun setContainerBackgroundDrawable(background: Drawable?) {
        containerView.setBackgroundDrawable(background)
    }

    fun setContainerBackgroundResource(resid: Int) {
        containerView.setBackgroundResource(resid)
    }

    fun setContainerBackgroundTintList(tint: ColorStateList?) {
        containerView.setBackgroundTintList(tint)
    }

    fun setContainerBackgroundTintMode(tintMode: PorterDuff.Mode?) {
        containerView.setBackgroundTintMode(tintMode)
    }

    fun setHeight(height: Int) {
        val layoutParams = toolBarView.layoutParams
        layoutParams.height = height
        toolBarView.layoutParams = layoutParams
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Runs before super so the outer params are already WRAP_CONTENT when applied.
        adjustHeight(params)
        super.setLayoutParams(params)
    }

    override fun setTitle(title: CharSequence?) {
        // Kept here so a later setTitleViewId or refreshState can still show it. Toolbar's own
        // title is not set.
        this.title = title
        updateTitleText()
    }

    override fun setTitle(resId: Int) {
        title = getString(resId, context)
        updateTitleText()
    }

    override fun setTitleTextColor(color: Int) {
        applyToViewById<TextView>(titleViewId) {
            it.setTextColor(color)
        }
    }

    override fun setTitleTextColor(color: ColorStateList) {
        applyToViewById<TextView>(titleViewId) {
            it.setTextColor(color)
        }
    }

    fun setTitleViewId(@IdRes titleViewId: Int) {
        this.titleViewId = titleViewId
        refreshState()
    }

    fun attachView(@LayoutRes resId: Int): View {
        return attachCenterView { ctx, vp ->
            vp.apply {
                val layoutParams = layoutParams
                layoutParams.width = LayoutParams.MATCH_PARENT
                vp.layoutParams = layoutParams
            }
            LayoutInflater.from(ctx).inflate(resId, vp, false)
        }
    }

    fun attachCenterView(option: (Context, ViewGroup) -> View): View {
        // The stub is cleared before the factory runs. Default centered params are used only when
        // the view has none.
        stubCenter.removeAllViews()
        val attachedView = option.invoke(context, stubCenter)
        val layoutParams = attachedView.layoutParams ?: FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.CENTER
        }
        stubCenter.addView(attachedView, layoutParams)
        refreshState()
        refreshImmersion()
        return attachedView
    }

    fun attachLeftView(option: (Context, ViewGroup) -> View): View {
        // Unlike the centre and right variants, the factory runs before the old left views are
        // removed.
        val attachedView = option.invoke(context, stubLeft)
        stubLeft.removeAllViews()
        val layoutParams = attachedView.layoutParams ?: FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.CENTER_VERTICAL
        }
        stubLeft.addView(attachedView, layoutParams)
        refreshState()
        refreshImmersion()
        return attachedView
    }

    open fun attachRightView(option: (Context, ViewGroup) -> View): View {
        stubRight.removeAllViews()
        val attachedView = option.invoke(context, stubRight)
        val layoutParams = attachedView.layoutParams ?: FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.NO_GRAVITY
        }
        stubRight.addView(attachedView, layoutParams)
        refreshState()
        refreshImmersion()
        return attachedView
    }

    fun refreshState() {
        // Rewires the back click and title after attaching, since those views may live in the
        // attached layout.
        applyToViewById<View>(backViewId) {
            it.setOnClickListener { goBack() }
        }
        updateTitleText()
    }

    fun refreshImmersion() {
        // Location means nothing while detached.
        if (!isAttachedToWindow) return
        updateLocationOnScreen()
        if (!isOnScreen()) {
            checkOnDraw()
            containerView.visibility = View.GONE
            return
        }
        // Set only once the view has been seen on screen, which unlocks applyImmersion.
        positioned = true
        containerView.visibility = if (isAtStatusBarHeight()) {
            if (isOnScreen()) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }
        refreshState()
        if (hasImmersion) {
            applyImmersion(immersionColor, immersionDarkFont)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : TitleView> obtainView(tClass: Class<T>): T {
        // The replacement is cached in this view's tag, so repeated calls return it and re-insert
        // it when it has no parent. Creating one needs a public (Context) constructor on T. The
        // tag is stored only when this view had a parent.
        return (getTag(R.id.titleViewReplaceId) as? TitleView)?.let {
            if (parent != null && it.parent == null) {
                replaceWith(it)
            }
            it as T
        } ?: tClass.getConstructor(Context::class.java).newInstance(context).also {
            if (parent != null) {
                replaceWith(it)
                setTag(R.id.titleViewReplaceId, it)
            }
        }
    }

    fun obtainCenterTextTitle(): LeftBackCenterTextTitleView {
        return obtainView(LeftBackCenterTextTitleView::class.java)
    }

    fun updateTitleText() {
        applyToViewById<TextView>(titleViewId) {
            it.text = title
        }
    }

    private fun updateLocationOnScreen() {
        getLocationOnScreen(location)
    }
}
