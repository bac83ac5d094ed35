/*
 * Inflates a drawable from XML with the platform's createFromXmlInner. When the element sets the
 * tint attribute, the inflated drawable gets that tint. loadTintList resolves the tint: a color
 * resource is looked up through SkinCompatResources, and a literal color value is the fallback.
 */
package com.zx.common.theme.drawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.core.content.res.TypedArrayUtils
import androidx.core.graphics.drawable.DrawableCompat

import com.zx.common.R

import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import skin.support.content.res.SkinCompatResources

class VectorDrawableInflateImpl : DrawableInflateDelegate {
    @Throws(IOException::class, XmlPullParserException::class)
    override fun inflate(
        context: Context,
        parser: XmlPullParser,
        attrs: AttributeSet?
    ): Drawable? {
        // The tint is read from attrs before inflation. A null result leaves the drawable's own
        // tint as it is.
        val tint = loadTintList(context, attrs, R.attr.tint)
        val createFromXmlInner = Drawable.createFromXmlInner(context.resources, parser, attrs)
        if (tint != null) {
            DrawableCompat.setTintList(createFromXmlInner, tint)
        }
        return createFromXmlInner
    }

    /**
     * Returns a ColorStateList for the single attribute attr. It returns null when the attribute
     * is absent or resolves to color 0.
     */
    fun loadTintList(context: Context, attributeSet: AttributeSet?, attr: Int): ColorStateList? {
        var colorStateList: ColorStateList?
        val array =
            TypedArrayUtils.obtainAttributes(context.resources, context.theme, attributeSet!!, intArrayOf(attr))
        if (array.hasValue(0)) {
            val resourceId = array.getResourceId(0, 0)
            var colorStateList2: ColorStateList? = null
            val colorInt: Int
            // A nonzero resource id means the attribute points to a color resource, which may be a
            // state selector.
            if (resourceId != 0) {
                colorStateList2 = SkinCompatResources.getColorStateList(context, resourceId)
            } else {
                // Color 0 is both getColor's default and fully transparent, and in either case it
                // yields null, so no tint is set.
                colorInt = array.getColor(0, 0)
                if (colorInt != 0) {
                    // A literal color becomes a one-entry list, and the empty state set matches
                    // every state.
                    colorStateList2 = ColorStateList(arrayOf(intArrayOf()), intArrayOf(colorInt))
                }
            }
            colorStateList = colorStateList2
        } else {
            // The TypedArray is recycled on both return paths.
            array.recycle()
            return null
        }
        array.recycle()
        return colorStateList
    }
}
