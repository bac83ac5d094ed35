/*
 * Wraps an existing Resources object so that registered delegates can answer resource lookups
 * before the platform implementation does. The superclass is built from the wrapped object's
 * assets, display metrics and configuration. Each override sends its request through resolveFirst,
 * which asks the delegates in registration order and stops at the first non-null answer. When no
 * delegate answers, or one throws, the call falls back to the inherited Resources behaviour.
 * Delegates must be registered with addDelegate before lookups can reach them.
 */
package com.zx.common.theme

import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Movie
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import com.zx.common.utils.Mock
import java.io.InputStream

class DelegateResource(
    val resources: Resources
) : Resources(resources.assets, resources.displayMetrics, resources.configuration) {

    /**
     * Registration order is lookup order, so the earliest added delegate wins when several can
     * answer the same id.
     */
    val list = ArrayList<ResourcesDelegate>()
    val lock = Object()
    var tempValue = TypedValue()

    /**
     * Uses contains, which compares with equals, so adding an equal delegate twice keeps a single
     * entry at its first position.
     */
    fun addDelegate(resourcesDelegate: ResourcesDelegate) {
        if (list.contains(resourcesDelegate)) {
            return
        }
        list.add(resourcesDelegate)
    }

    /**
     * Returns the first non-null result of [function] over the delegates;
     * a failure is reported to [Mock] and ends the search.
     */
    fun <T> findFirst(
        list: List<ResourcesDelegate>,
        function: (ResourcesDelegate) -> T?
    ): T? {
        // When function throws, vResult still holds the null from the previous delegate, because a
        // non-null value would already have returned. The catch therefore yields null. For
        // example, with delegates a, b and c, where a returns null and b throws, c is never asked
        // and the caller falls back to super. An empty list also yields null.
        var vResult: T? = null
        try {
            list.forEach {
                vResult = function(it)
                if (vResult != null) {
                    return vResult
                }
            }
        } catch (e: Throwable) {
            Mock.mock(e)
        }
        return vResult
    }


    /**
     * Always searches the shared list field, so a delegate added later takes part in every lookup
     * from then on.
     */
    fun <T> resolveFirst(function: (ResourcesDelegate) -> T?): T? {
        return findFirst(list, function)
    }

    override fun getAnimation(id: Int): XmlResourceParser {
        return resolveFirst {
            it.getAnimation(id)
        } ?: super.getAnimation(id)
    }

    override fun getBoolean(id: Int): Boolean {
        return resolveFirst {
            it.getBoolean(id)
        } ?: super.getBoolean(id)
    }

    override fun getColor(id: Int, theme: Theme?): Int {
        // The two-argument getColor exists on Resources only from API 23. Older devices still pass
        // the theme to the delegates but fall back to the one-argument super call, which ignores
        // the theme.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resolveFirst {
                it.getColor(id, theme)
            }
                ?: super.getColor(id, theme)
        } else {
            resolveFirst {
                it.getColor(id, theme)
            }
                ?: super.getColor(id)
        }
    }

    override fun getColorStateList(id: Int, theme: Theme?): ColorStateList {
        // Follows the same API 23 split as getColor: delegates always see the theme, and the pre-M
        // fallback drops it.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resolveFirst {
                it.getColorStateList(id, theme)
            }
                ?: super.getColorStateList(id, theme)
        } else {
            resolveFirst {
                it.getColorStateList(id, theme)
            }
                ?: super.getColorStateList(id)
        }
    }

    /**
     * Delegates can replace the configuration that callers read, while the superclass keeps its
     * own configuration.
     */
    override fun getConfiguration(): Configuration {
        return resolveFirst {
            it.getConfiguration()
        } ?: super.getConfiguration()
    }

    override fun getDimension(id: Int): Float {
        return resolveFirst {
            it.getDimension(id)
        } ?: super.getDimension(id)
    }

    override fun getDimensionPixelOffset(id: Int): Int {
        return resolveFirst {
            it.getDimensionPixelOffset(id)
        } ?: super.getDimensionPixelOffset(id)
    }

    override fun getDimensionPixelSize(id: Int): Int {
        return resolveFirst {
            it.getDimensionPixelSize(id)
        } ?: super.getDimensionPixelSize(id)
    }

    override fun getDisplayMetrics(): DisplayMetrics {
        return resolveFirst {
            it.getDisplayMetrics()
        } ?: super.getDisplayMetrics()
    }

    /**
     * Falls back to this class's own two-argument getDrawable rather than to super. A miss
     * therefore asks the delegates again with a null theme, and then once more through
     * getDrawableForDensity, before the platform is reached.
     */
    override fun getDrawable(id: Int): Drawable? {
        return resolveFirst {
            it.getDrawable(id)
        } ?: getDrawable(id, null)
    }

    override fun getDrawable(id: Int, theme: Theme?): Drawable? {
        // A density of 0 asks Resources for the current configuration's density. A miss here
        // passes through one more round of delegates in getDrawableForDensity before super.
        return resolveFirst {
            it.getDrawable(id, theme)
        } ?: getDrawableForDensity(id, 0, theme)
    }

    override fun getDrawableForDensity(id: Int, density: Int): Drawable? {
        return resolveFirst {
            it.getDrawableForDensity(id, density)
        } ?: super.getDrawableForDensity(id, density)
    }

    override fun getDrawableForDensity(id: Int, density: Int, theme: Theme?): Drawable? {
        return resolveFirst {
            it.getDrawableForDensity(id, density, theme)
        } ?: super.getDrawableForDensity(id, density, theme)
    }

    override fun getFont(id: Int): Typeface? {
        // Resources.getFont exists only from API 26. Below that, the only possible source is a
        // delegate, and the result is null when none answers.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            resolveFirst {
                it.getFont(id)
            } ?: super.getFont(id)
        } else resolveFirst {
            it.getFont(id)
        }
    }

    override fun getFraction(id: Int, base: Int, pbase: Int): Float {
        return resolveFirst {
            it.getFraction(id, base, pbase)
        } ?: super.getFraction(id, base, pbase)
    }

    /**
     * A delegate's identifier takes precedence, so it can map a name to a different id than the
     * platform would.
     */
    override fun getIdentifier(name: String?, defType: String?, defPackage: String?): Int {
        return resolveFirst {
            it.getIdentifier(name, defType, defPackage)
        } ?: super.getIdentifier(name, defType, defPackage)
    }

    override fun getIntArray(id: Int): IntArray {
        return resolveFirst {
            it.getIntArray(id)
        } ?: super.getIntArray(id)
    }

    override fun getInteger(id: Int): Int {
        return resolveFirst {
            it.getInteger(id)
        } ?: super.getInteger(id)
    }

    override fun getLayout(id: Int): XmlResourceParser {
        return resolveFirst {
            it.getLayout(id)
        } ?: super.getLayout(id)
    }

    override fun getMovie(id: Int): Movie {
        return resolveFirst {
            it.getMovie(id)
        } ?: super.getMovie(id)
    }

    override fun getQuantityString(id: Int, quantity: Int): String {
        return resolveFirst {
            it.getQuantityString(id, quantity)
        } ?: super.getQuantityString(id, quantity)
    }

    /**
     * The spread operator passes formatArgs through as separate arguments to both the delegate and
     * super, not as one nested array.
     */
    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String {
        return resolveFirst {
            it.getQuantityString(id, quantity, *formatArgs)
        } ?: super.getQuantityString(id, quantity, *formatArgs)
    }

    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        return resolveFirst {
            it.getQuantityText(id, quantity)
        } ?: super.getQuantityText(id, quantity)
    }

    override fun getResourceEntryName(resid: Int): String {
        return resolveFirst {
            it.getResourceEntryName(resid)
        } ?: super.getResourceEntryName(resid)
    }

    override fun getResourceName(resid: Int): String {
        return resolveFirst {
            it.getResourceName(resid)
        } ?: super.getResourceName(resid)
    }

    override fun getResourcePackageName(resid: Int): String {
        return resolveFirst {
            it.getResourcePackageName(resid)
        } ?: super.getResourcePackageName(resid)
    }

    override fun getResourceTypeName(resid: Int): String {
        return resolveFirst {
            it.getResourceTypeName(resid)
        } ?: super.getResourceTypeName(resid)
    }

    override fun getString(id: Int): String {
        return resolveFirst {
            it.getString(id)
        } ?: super.getString(id)
    }

    override fun getString(id: Int, vararg formatArgs: Any?): String {
        return resolveFirst {
            it.getString(id, *formatArgs)
        } ?: super.getString(id, *formatArgs)
    }

    override fun getStringArray(id: Int): Array<String> {
        return resolveFirst {
            it.getStringArray(id)
        } ?: super.getStringArray(id)
    }

    override fun getText(id: Int): CharSequence {
        return resolveFirst {
            it.getText(id)
        } ?: super.getText(id)
    }

    override fun getText(id: Int, def: CharSequence?): CharSequence {
        return resolveFirst {
            it.getText(id, def)
        } ?: super.getText(id, def)
    }

    override fun getTextArray(id: Int): Array<CharSequence> {
        return resolveFirst {
            it.getTextArray(id)
        } ?: super.getTextArray(id)
    }

    override fun getValue(id: Int, outValue: TypedValue?, resolveRefs: Boolean) {
        // The lambda returns Unit, which is non-null, so findFirst stops after the first delegate
        // and later delegates are never called. super.getValue then always runs and writes into
        // the same outValue.
        resolveFirst {
            it.getValue(id, outValue, resolveRefs)
        }
        super.getValue(id, outValue, resolveRefs)
    }

    override fun getValue(name: String?, outValue: TypedValue?, resolveRefs: Boolean) {
        // Like the id-based overload, only the first delegate is asked, and super always runs
        // afterwards on the same outValue.
        resolveFirst {
            it.getValue(name, outValue, resolveRefs)
        }
        super.getValue(name, outValue, resolveRefs)
    }

    override fun getValueForDensity(
        id: Int,
        density: Int,
        outValue: TypedValue?,
        resolveRefs: Boolean
    ) {
        // Only the first delegate is invoked, since its Unit result ends the search. The
        // superclass call that follows fills outValue for the requested density regardless.
        resolveFirst {
            it.getValueForDensity(id, density, outValue, resolveRefs)
        }
        super.getValueForDensity(id, density, outValue, resolveRefs)
    }

    override fun getXml(id: Int): XmlResourceParser {
        return resolveFirst {
            it.getXml(id)
        } ?: super.getXml(id)
    }

    /**
     * The TypedArray comes from the first delegate that produces one. Otherwise the superclass
     * resolves the attributes against this object's assets.
     */
    override fun obtainAttributes(set: AttributeSet?, attrs: IntArray?): TypedArray {
        return resolveFirst {
            it.obtainAttributes(set, attrs)
        } ?: super.obtainAttributes(set, attrs)
    }

    override fun obtainTypedArray(id: Int): TypedArray {
        return resolveFirst {
            it.obtainTypedArray(id)
        } ?: super.obtainTypedArray(id)
    }

    /**
     * A delegate can supply its own stream for a raw resource id. The stream is returned as-is to
     * the caller.
     */
    override fun openRawResource(id: Int): InputStream {
        return resolveFirst {
            it.openRawResource(id)
        } ?: super.openRawResource(id)
    }

    override fun openRawResource(id: Int, value: TypedValue?): InputStream {
        return resolveFirst {
            it.openRawResource(id, value)
        } ?: super.openRawResource(id, value)
    }

    override fun openRawResourceFd(id: Int): AssetFileDescriptor {
        return resolveFirst {
            it.openRawResourceFd(id)
        } ?: super.openRawResourceFd(id)
    }

    override fun parseBundleExtra(tagName: String?, attrs: AttributeSet?, outBundle: Bundle?) {
        // As with getValue, at most the first delegate sees the tag, and super.parseBundleExtra
        // always runs afterwards on the same outBundle.
        resolveFirst {
            it.parseBundleExtra(tagName, attrs, outBundle)
        }
        super.parseBundleExtra(tagName, attrs, outBundle)
    }

    override fun parseBundleExtras(parser: XmlResourceParser?, outBundle: Bundle?) {
        // Only the first delegate is reached, and super.parseBundleExtras always parses into
        // outBundle afterwards.
        resolveFirst {
            it.parseBundleExtras(parser, outBundle)
        }
        super.parseBundleExtras(parser, outBundle)
    }

    override fun updateConfiguration(config: Configuration?, metrics: DisplayMetrics?) {
        // Only the first delegate is notified, because its Unit result ends the search. The
        // superclass is always updated afterwards, so its own state tracks every change.
        resolveFirst {
            it.updateConfiguration(config, metrics)
        }
        super.updateConfiguration(config, metrics)
    }

    /**
     * This one-argument form has no API check and falls back to super.getColor(id), which resolves
     * the color without any theme.
     */
    override fun getColor(id: Int): Int {
        return resolveFirst {
            it.getColor(id)
        }
            ?: super.getColor(id)
    }

    override fun getColorStateList(id: Int): ColorStateList {
        return resolveFirst {
            it.getColorStateList(id)
        }
            ?: super.getColorStateList(id)
    }
}
