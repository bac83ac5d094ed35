/*
 * Every lookup has a default body returning null, so an implementation overrides only the lookups
 * it takes over. Each method mirrors the android.content.res.Resources method of the same name and
 * parameters, with the return type made nullable so that null can mean not handled. Methods that
 * return nothing in Resources return Unit? here.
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
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import java.io.InputStream

/**
 * One source of resources for [DelegateResource]: each lookup answers null to leave it to the
 * next delegate or to the wrapped Resources. The methods without a result answer non-null only
 * to stop later delegates from seeing the call.
 */
interface ResourcesDelegate {
    fun getAnimation(id: Int): XmlResourceParser? = null
    /**
     * Boxed Boolean? so that a null result can be told apart from false.
     */
    fun getBoolean(id: Int): Boolean? = null
    /**
     * The unthemed and themed overloads are separate defaults; a delegate that overrides one still
     * answers null from the other, as with the colour state list, drawable, string and text pairs.
     */
    fun getColor(id: Int): Int? = null
    fun getColor(id: Int, theme: Resources.Theme?): Int? = null
    fun getColorStateList(id: Int): ColorStateList? = null
    fun getColorStateList(id: Int, theme: Resources.Theme?): ColorStateList? = null
    fun getConfiguration(): Configuration? = null
    fun getDimension(id: Int): Float? = null
    fun getDimensionPixelOffset(id: Int): Int? = null
    fun getDimensionPixelSize(id: Int): Int? = null
    fun getDisplayMetrics(): DisplayMetrics? = null
    fun getDrawable(id: Int): Drawable? = null
    fun getDrawable(id: Int, theme: Resources.Theme?): Drawable? = null
    fun getDrawableForDensity(id: Int, density: Int): Drawable? = null
    fun getDrawableForDensity(id: Int, density: Int, theme: Resources.Theme?): Drawable? = null
    fun getFont(id: Int): Typeface? = null
    fun getFraction(id: Int, base: Int, pbase: Int): Float? = null
    /**
     * Returning 0 is a non-null answer, so a delegate that reports an identifier as missing stops
     * the lookup there.
     */
    fun getIdentifier(name: String?, defType: String?, defPackage: String?): Int? = null
    fun getIntArray(id: Int): IntArray? = null
    fun getInteger(id: Int): Int? = null
    fun getLayout(id: Int): XmlResourceParser? = null
    fun getMovie(id: Int): Movie? = null
    fun getQuantityString(id: Int, quantity: Int): String? = null
    /**
     * formatArgs arrives as an array; handing it on to Resources needs the spread operator.
     */
    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String? = null
    fun getQuantityText(id: Int, quantity: Int): CharSequence? = null
    fun getResourceEntryName(resid: Int): String? = null
    fun getResourceName(resid: Int): String? = null
    fun getResourcePackageName(resid: Int): String? = null
    fun getResourceTypeName(resid: Int): String? = null
    fun getString(id: Int): String? = null
    fun getString(id: Int, vararg formatArgs: Any?): String? = null
    fun getStringArray(id: Int): Array<String>? = null
    fun getText(id: Int): CharSequence? = null
    fun getText(id: Int, def: CharSequence?): CharSequence? = null
    fun getTextArray(id: Int): Array<CharSequence>? = null
    /**
     * A delegate that claims this call fills outValue itself and returns Unit; returning null
     * leaves the filling to later sources.
     */
    fun getValue(id: Int, outValue: TypedValue?, resolveRefs: Boolean): Unit? = null
    fun getValue(name: String?, outValue: TypedValue?, resolveRefs: Boolean): Unit? = null
    fun getValueForDensity(id: Int, density: Int, outValue: TypedValue?, resolveRefs: Boolean): Unit? = null
    fun getXml(id: Int): XmlResourceParser? = null
    /**
     * The TypedArray returned here is recycled by the caller, as with any TypedArray from
     * Resources.
     */
    fun obtainAttributes(set: AttributeSet?, attrs: IntArray?): TypedArray? = null
    fun obtainTypedArray(id: Int): TypedArray? = null
    fun openRawResource(id: Int): InputStream? = null
    fun openRawResource(id: Int, value: TypedValue?): InputStream? = null
    fun openRawResourceFd(id: Int): AssetFileDescriptor? = null
    fun parseBundleExtra(tagName: String?, attrs: AttributeSet?, outBundle: Bundle?): Unit? = null
    fun parseBundleExtras(parser: XmlResourceParser?, outBundle: Bundle?): Unit? = null
    fun updateConfiguration(config: Configuration?, metrics: DisplayMetrics?): Unit? = null
}
