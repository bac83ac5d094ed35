package com.zx.common.theme

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.util.Xml
import com.zx.common.base.BaseActivity
import com.zx.common.theme.drawable.DrawableInflateDelegate
import com.zx.common.theme.drawable.VectorDrawableInflateImpl
import org.xmlpull.v1.XmlPullParser
import skin.support.content.res.SkinCompatResources

/**
 * The activity's skinned lookups: colours come from the loaded skin, and drawable XML whose root
 * tag has an inflate delegate is inflated by it (so a vector's tint goes through the skin too).
 * Everything else is left to [resources].
 */
class DynamicResources(val activity: BaseActivity, val resources: DelegateResource) : ResourcesDelegate {

    val inflaters = mapOf<String, DrawableInflateDelegate>("vector" to VectorDrawableInflateImpl())

    override fun getColor(id: Int, theme: Resources.Theme?): Int? =
        skinId(id)?.let { SkinCompatResources.getInstance().skinResources?.getColor(it, theme) }

    override fun getColorStateList(id: Int, theme: Resources.Theme?): ColorStateList? =
        skinId(id)?.let { SkinCompatResources.getInstance().skinResources?.getColorStateList(it, theme) }

    /**
     * The skin's id for the app's [id], matched by type and name, as a skin from another package
     * numbers its resources itself; null when no skin holds it.
     */
    private fun skinId(id: Int): Int? = SkinCompatResources.getInstance().getTargetResId(activity, id).takeIf { it != 0 }

    override fun getDrawable(id: Int, theme: Resources.Theme?): Drawable? {
        val value = TypedValue().also { resources.getValue(id, it, true) }
        if (value.string?.endsWith(".xml") != true) return null
        val parser = resources.getXml(id)
        try {
            var type = parser.next()
            while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) type = parser.next()
            val inflater = inflaters[parser.name] ?: return null
            return inflater.inflate(activity, parser, Xml.asAttributeSet(parser))
        } finally {
            parser.close()
        }
    }
}
