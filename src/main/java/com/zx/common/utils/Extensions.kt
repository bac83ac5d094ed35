@file:JvmName("ExtensionsUtils")

package com.zx.common.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.collection.ArrayMap
import android.view.View
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

fun <K, V> newArrayMap(): ArrayMap<K, V> = ArrayMap()

fun <T> T.toWeakReference(): WeakReference<T> = WeakReference(this)

fun getScreenWidth(context: Context? = null): Int = (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

fun getScreenHeight(context: Context? = null): Int = (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels

fun getStatusBarHeight(context: Context = ActivityStackManager.getApplicationContext()): Int {
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

fun Any?.isNull() = this == null

fun Any?.isNotNull() = this != null

/**
 * dp to whole pixels, rounded.
 */
fun Number.dpToPxValue(): Int = (toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Number.dp(): Int = dpToPxValue()

fun colorOf(@ColorRes id: Int): Int = getColor(id)

@JvmName("colorOfRes")
fun Int.colorOf(): Int = getColor(this)

/**
 * The value as a number with [digits] decimals; null or text that is no number counts as 0.
 */
fun Any?.formatTo(digits: Int): String = String.format("%.${digits}f", toString().toDoubleOrNull() ?: 0.0)

/**
 * Only a GradientDrawable (a shape background) takes the color.
 */
fun Drawable?.setDrawableBg(color: Int) {
    (this as? GradientDrawable)?.setColor(color)
}

fun Drawable?.setDrawableStroke(widthDp: Float, color: Int) {
    (this as? GradientDrawable)?.setStroke(widthDp.dpToPxValue(), color)
}

fun Bitmap?.recycleBmp() {
    if (this != null && !isRecycled) recycle()
}

fun sp2px(sp: Float): Float = sp * Resources.getSystem().displayMetrics.scaledDensity

/**
 * Runs [action] on the main thread after [delayMillis]; the receiver only scopes the call.
 */
fun Any.postDelayed(delayMillis: Long, action: () -> Unit) {
    mainHandler.postDelayed(action, delayMillis)
}

fun Fragment.screenWidth(): Int = getScreenWidth(requireContext())

fun Fragment.statusBarHeight(): Int = getStatusBarHeight(requireContext())

/**
 * Height of the activity's content area (android.R.id.content), 0 before it is laid out.
 */
fun Fragment.contentHeight(): Int = requireActivity().findViewById<View>(android.R.id.content).height

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/**
 * A map that holds its values weakly: an entry whose value has been collected reads as absent.
 */
fun <K, V : Any> createWeakValueArrayMap(): MutableMap<K, V> = object : AbstractMutableMap<K, V>() {
    private val refs = ArrayMap<K, WeakReference<V>>()

    override fun put(key: K, value: V): V? = refs.put(key, WeakReference(value))?.get()

    override fun get(key: K): V? = refs[key]?.get()

    override fun remove(key: K): V? = refs.remove(key)?.get()

    override fun clear() = refs.clear()

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = refs.entries.mapNotNullTo(LinkedHashSet()) { (k, ref) -> ref.get()?.let { java.util.AbstractMap.SimpleEntry(k, it) } }
}
