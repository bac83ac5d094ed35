/*
 * Tints a drawable through DrawableCompat, calling mutate first so the tint does not reach other
 * drawables that share its constant state.
 */
package com.zx.common.theme.drawable

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.DrawableCompat

object ThemeUtils {

    fun tintDrawable(
        drawable: Drawable?,
        tint: ColorStateList?,
        tintMode: PorterDuff.Mode?
    ): Drawable? {
        // A null drawable returns null, and no tint or mode is applied.
        drawable ?: return null
        // Callers must use the returned drawable, because wrap may return a different object.
        val wrappedDrawable = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTintList(wrappedDrawable, tint)
        DrawableCompat.setTintMode(wrappedDrawable, tintMode!!)
        return wrappedDrawable
    }

}
