package com.valvozo.life.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.LruCache
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.valvozo.life.R
import com.zx.common.utils.getScreenHeight
import com.zx.common.utils.getScreenWidth

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SingleImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        id = R.id.image
    }

    private val listener by lazy {
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide go on to InnerTarget.onLoadFailed, which shows the
                // fallback background.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Height comes from the cached aspect ratio. On a first load, the decoded size is
                // cached and the height is computed again.
                var height = getAspectHeight(model)
                if (resource != null && height <= 0) {
                    val intrinsicWidth = resource.intrinsicWidth
                    val intrinsicHeight = resource.intrinsicHeight
                    if (intrinsicHeight > 0 && intrinsicWidth > 0) cacheSize(model, intrinsicWidth, intrinsicHeight)
                    height = getAspectHeight(model)
                }
                // If no ratio is known, height stays -1, which is MATCH_PARENT.
                layoutParams = layoutParams.apply { this.height = height }
                background = resource
                // Returning true stops Glide from handing the drawable to InnerTarget, so this
                // listener alone sets the height and background.
                return true
            }
        }
    }

    companion object {
        /**
         * Shared by every instance and keyed by the load model (URL or resource id). It holds up
         * to 250 entries.
         */
        val sizeCache: LruCache<Any, Size> = LruCache(250)
        fun View.getAspectHeight(model: Any?): Int {
            model ?: return -1
            var width = this.width
            // Before the first layout the width is 0, so the screen width stands in.
            if (width <= 0) {
                width = getScreenWidth(context)
            }
            if (width <= 0) return -1
            val size = sizeCache.get(model) ?: return -1
            // Float math avoids integer division. For example, width 1080 with a cached size of
            // 750x500 gives 1080 * 500 / 750 = 720.
            return (width * size.height * 1f / size.width).toInt()
        }

        fun cacheSize(model: Any?, width: Int, height: Int) {
            model ?: return
            // The first recorded size for a model is kept, and later loads never overwrite it.
            if (sizeCache[model] != null) return
            sizeCache.put(model, Size(width, height))
        }
    }

    var updateHeight = true

    @OnViewRecycled
    fun clearImage() {
        // Any failure while clearing is swallowed so recycling never throws.
        runCatching { Glide.with(this).clear(this) }
    }

    @ModelProp(group = "image")
    fun setImage(url: String?) {
        // SIZE_ORIGINAL decodes at source size, so the intrinsic dimensions give the source's
        // aspect ratio.
        Glide.with(this).load(url).priority(Priority.HIGH).listener(listener)
            .format(DecodeFormat.PREFER_RGB_565).override(Target.SIZE_ORIGINAL).into(InnerTarget())
    }

    @ModelProp(group = "image")
    fun setImage(@DrawableRes rid: Int) {
        Glide.with(this).load(rid).format(DecodeFormat.PREFER_RGB_565)
            .listener(listener).override(Target.SIZE_ORIGINAL).into(InnerTarget())
    }

    @ModelProp
    override fun setAdjustViewBounds(adjustViewBounds: Boolean) {
        if (adjustViewBounds != getAdjustViewBounds()) super.setAdjustViewBounds(adjustViewBounds)
    }

    @ModelProp
    override fun setScaleType(scaleType: ScaleType?) {
        // A null scale type falls back to FIT_XY.
        super.setScaleType(scaleType ?: ScaleType.FIT_XY)
    }

    inner class InnerTarget : CustomViewTarget<ImageView, Drawable>(this@SingleImage) {
        fun fixLayoutSize() {
            layoutParams = layoutParams.apply {
                // An unmeasured view gets a screen-high height so the fallback background is
                // visible.
                if (measuredHeight <= 0) height = getScreenHeight()
                if (measuredWidth <= 0) width = getScreenWidth(context)
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            fixLayoutSize()
            setBackgroundResource(R.drawable.valvozo_default_image_background_logo_rect)
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            fixLayoutSize()
            setBackgroundResource(R.drawable.valvozo_default_image_background_logo_rect)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // The request listener already applies the loaded drawable.
        }

        override fun onResourceLoading(placeholder: Drawable?) {
            fixLayoutSize()
            setBackgroundResource(R.drawable.valvozo_default_image_background_logo_rect)
        }
    }

}
