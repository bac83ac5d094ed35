package com.valvozo.business.glide

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import kotlin.math.ceil

class GlideImageViewTarget(
    imageView: ImageView,
    private var scaleType: ImageView.ScaleType?,
    private var drawableAsBackground: Boolean
) : DrawableImageViewTarget(imageView) {

    /**
     * Only a BitmapDrawable wider than the measured view is shrunk to the view's width, keeping
     * its aspect ratio. Other drawables, and views not yet measured (width 0), pass through
     * unchanged.
     */
    fun scaleDrawable(drawable: Drawable?): Drawable? {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val bitmapHeight = bitmap.height
            val bitmapWidth = bitmap.width

            val imageViewWidth = view.measuredWidth

            val newHeight = computeScaledHeight(imageViewWidth, bitmapWidth, bitmapHeight)
            // 仅在视图宽度小于图片宽度时按比例缩小
            if (1 <= imageViewWidth && imageViewWidth < bitmapWidth) {
                val newDrawable = Bitmap.createScaledBitmap(bitmap, imageViewWidth, newHeight, true)
                return BitmapDrawable(view.context.resources, newDrawable)
            }
        }
        return drawable
    }

    /**
     * Rounds up so the height is never cut short. For example, a 300 px view and a 1080x1920
     * bitmap give ceil(533.33) = 534.
     */
    fun computeScaledHeight(imageViewWidth: Int, bitmapWidth: Int, bitmapHeight: Int) =
        ceil(imageViewWidth * bitmapHeight * 1f / bitmapWidth).toInt()

    fun setScaleType(scaleType: ImageView.ScaleType?) {
        this.scaleType = scaleType
    }

    fun setDrawableAsBackground(drawableAsBackground: Boolean) {
        this.drawableAsBackground = drawableAsBackground
    }

    /**
     * Placeholder, error and cleared drawables go to the background, not the image content.
     */
    override fun setDrawable(drawable: Drawable?) {
        view.background = drawable
    }

    override fun setResource(resource: Drawable?) {
        val scaledDrawable = scaleDrawable(resource)
        if (drawableAsBackground) {
            view.background = scaledDrawable
        } else {
            // A null scaleType keeps the view's current one.
            view.scaleType = scaleType ?: view.scaleType
            view.setImageDrawable(scaledDrawable)
            // Clears the placeholder background only once a real image is shown, so the two are
            // not drawn together.
            if (scaledDrawable != null) {
                view.background = null
            }
        }
    }
}
