package com.valvozo.business.epoxy

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.SimpleEpoxyController
import com.bumptech.glide.Glide
import com.valvozo.business.R
import com.valvozo.business.bean.DesignImageLayoutOptionBean
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import com.zx.common.utils.findLazy
import com.zx.common.utils.dp
import com.zx.common.utils.finder.ViewFinder
import com.zx.common.utils.toWeakReference
import java.lang.ref.WeakReference
import kotlin.random.Random

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
    saveViewState = true,
)
class BusinessBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Lookup is deferred because the layout is only inflated in the init block, which runs after
     * the property initializers.
     */
    private val bannerLazy = lazy { findViewById<Banner<Any, DelegateAdapter<EpoxyViewHolder>>>(R.id.banner) }
    private var dataKey: String? = null

    private var pageChangeListener: InnerPageChangeListener? = null

    private var lifecycleObserver: LifecycleObserver? = null
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    val controller = SimpleEpoxyController()

    // 相关属性
    private var bannerAutoTurning = true
    private var dotsSelectColor = -0x1
    private var dotsUnselectedColor = Color.parseColor("#aaffffff")
    private val backgroundImageLazy = findLazy<ImageView>(R.id.image)
    private val indicator = CircleIndicator(context)

    init {
        View.inflate(context, R.layout.layout_epoxy_banner, this)
        banner.setCurrentItem(0)
        banner.isAutoLoop(true)

        // Every model build picks a new scroll duration of 300–449 ms and a new loop interval of
        // 2500–3499 ms, since the upper bounds are exclusive.
        controller.addModelBuildListener { it: DiffResult ->
            banner.setScrollTime(Random.nextInt(300, 450))
            banner.setLoopTime(Random.nextLong(2500, 3500))
        }
        banner.setAdapter(DelegateAdapter(controller.adapter))

        // If the indicator setup fails, the error is printed and skipped, so the banner still
        // shows without indicator styling.
        runCatching {
            banner.setIndicator(indicator)
            banner.setIndicatorHeight(8.dp())
            banner.setIndicatorSelectedColor(Color.parseColor("#33000000"))
            banner.setIndicatorNormalColor(ContextCompat.getColor(context, R.color.brandColor1))
            banner.setIndicatorNormalWidth(4.dp())
            banner.setIndicatorMargins(IndicatorConfig.Margins(15.dp()))
        }.exceptionOrNull()?.printStackTrace()

        post { disableBannerFocus() }
    }

    private val banner
        get() = bannerLazy.value

    private val backgroundImage
        get() = backgroundImageLazy.value

    val currentPosition: Int
        get() = toRealPosition(banner.currentItem)

    // Keeps the enclosing RecyclerView from taking focus
    private fun disableBannerFocus() {
        ViewFinder.findFromParent<RecyclerView>(this)?.apply {
            isFocusableInTouchMode = false
            isFocusable = false
        }
    }

    /**
     * With DoNotHash, a new lifecycle owner alone doesn't count as a model change when Epoxy
     * diffs.
     */
    @ModelProp(options = [ModelProp.Option.DoNotHash])
    fun bindLifecycle(lifecycleOwner: LifecycleOwner?) {
        val oldLifecycleObserver = lifecycleObserver
        val newLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                banner.stop()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                banner.start()
            }

        }
        // The previous observer is removed before the new one is added, so the banner is not
        // started and stopped twice by the same owner.
        oldLifecycleObserver?.let { lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(it) }
        lifecycleOwner?.lifecycle?.addObserver(newLifecycleObserver)
        lifecycleObserver = newLifecycleObserver
        lifecycleOwnerRef = lifecycleOwner?.let { WeakReference(it) }
    }


    @AfterPropsSet
    fun selectFirstPage() {
        // Adapter item 1 is paired with indicator page 0, matching the looping mapping in
        // toRealPosition; no animation is used, so no scroll is visible.
        banner.setCurrentItem(1, false)
        indicator.onPageSelected(0)
    }

    @ModelProp
    @JvmOverloads
    fun setDataKey(key: String? = null) {
        dataKey = key
    }

    /**
     * Loop mode is always assumed here, matching isAutoLoop(true) in init.
     */
    fun toRealPosition(position: Int): Int {
        return BannerUtils.getRealPosition(
            true,
            position,
            banner.realCount
        )
    }

    @ModelProp(options = [ModelProp.Option.DoNotHash])
    @JvmOverloads
    fun setPageChangeListener(listener: BusinessBannerPageChangeListener? = null) {
        // Only one callback stays registered. A null listener still registers a callback, which
        // then drops every event.
        this.pageChangeListener?.let {
            banner.viewPager2.unregisterOnPageChangeCallback(it)
        }
        banner.viewPager2.registerOnPageChangeCallback(
            InnerPageChangeListener(this, listener)
            .also { pageChangeListener = it })
    }

    /**
     * Props in one group are alternatives: Epoxy applies only the one set on the model.
     */
    @ModelProp(group = "background", options = [ModelProp.Option.DoNotHash])
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    @ModelProp(group = "background")
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    @ModelProp(group = "backgroundImage", options = [ModelProp.Option.DoNotHash])
    fun setBackgroundImage(drawable: Drawable?) {
        backgroundImage.setImageDrawable(drawable)
    }

    @ModelProp(group = "backgroundImage")
    fun setBackgroundImageRes(resId: Int) {
        backgroundImage.setImageResource(resId)
    }

    @ModelProp(group = "backgroundImage")
    fun setBackgroundImageUrl(url: String?) {
        Glide.with(this)
            .load(url)
            .into(backgroundImage)
    }


    @ModelProp(group = "background")
    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }

    @ModelProp
    fun setBackgroundTint(color: Int) {
        backgroundTintList = ColorStateList.valueOf(color)
    }

    @ModelProp
    @JvmOverloads
    fun setBannerAutoTurning(canAutoTurning: Boolean = true) {
        bannerAutoTurning = canAutoTurning
        banner.isAutoLoop(canAutoTurning)
    }

    @ModelProp
    @JvmOverloads
    fun setBannerData(data: List<EpoxyModel<*>> = mutableListOf()) {
        controller.setModels(data)
    }

    @ModelProp
    @JvmOverloads
    fun setDotsIndicatorSelectColor(color: Int = Color.parseColor("#33000000")) {
        dotsSelectColor = color
        banner.setIndicatorSelectedColor(color)
    }

    @ModelProp
    @JvmOverloads
    fun setDotsIndicatorUnselectedColor(color: Int = ContextCompat.getColor(context, R.color.brandColor1)) {
        dotsUnselectedColor = color
        banner.setIndicatorNormalColor(color)
    }

    @ModelProp
    fun setLayout(option: DesignImageLayoutOptionBean?) {
        // The cast relies on the banner being a direct child of this ConstraintLayout. A null
        // option reassigns the unchanged params.
        val lp = (banner.layoutParams as ConstraintLayout.LayoutParams)
        option?.applyToLayoutParams(lp)
        banner.layoutParams = lp
    }

    class InnerPageChangeListener(
        banner: BusinessBanner,
        listener: BusinessBannerPageChangeListener?
    ) :
        ViewPager2.OnPageChangeCallback() {
        /**
         * Weak references keep the ViewPager2 callback from holding the banner or listener alive;
         * once either is cleared, events are ignored.
         */
        private val bannerRef = banner.toWeakReference()
        private val listenerRef = listener.toWeakReference()

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            val banner = bannerRef.get() ?: return
            listenerRef.get()
                ?.onPageScrolled(
                    banner, banner.toRealPosition(position),
                    positionOffset, positionOffsetPixels
                )
        }


        override fun onPageSelected(position: Int) {
            val banner = bannerRef.get() ?: return
            listenerRef.get()?.onPageSelected(
                banner, banner.toRealPosition(position)
            )
        }

        override fun onPageScrollStateChanged(state: Int) {
            val banner = bannerRef.get() ?: return
            listenerRef.get()
                ?.onScrollStateChanged(banner, state)
        }
    }

    open class BusinessBannerPageChangeListener {
        open fun onScrollStateChanged(banner: BusinessBanner, state: Int) {
        }

        open fun onPageSelected(
            banner: BusinessBanner,
            position: Int
        ) {
        }

        open fun onPageScrolled(
            banner: BusinessBanner,
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }
    }
}
