package com.zx.common.utils

import android.graphics.Bitmap
import android.view.View

/**
 * Each hook is a suspend callback given the view. Defaults do nothing, so unset stages have no
 * effect.
 */
class ViewBitmapConfig {
    var initializer : (suspend (View) -> Unit) = {}

    var beforeMeasure : (suspend (View) -> Unit) = {}

    var afterMeasure : (suspend (View) -> Unit) = {}

    var beforeLayout : (suspend (View) -> Unit) = {}

    var afterLayout : (suspend (View) -> Unit) = {}

    val finalAction : (suspend (View) -> Unit) = {}

    var timeout : Long = 10 * 1000L

    companion object

    var cacheKey : Int = -10

    var priority : Int = -10

    var bitmapConfig : Bitmap.Config = Bitmap.Config.RGB_565

    /**
     * Returns a new instance so later changes to this one do not reach it. The hook lambdas are
     * shared by reference, not cloned.
     */
    fun copy(): ViewBitmapConfig {
        val instance = ViewBitmapConfig()
        return instance.also {
            it.afterLayout = afterLayout
            it.beforeLayout = beforeLayout
            it.bitmapConfig = bitmapConfig
            it.priority = priority
            it.initializer = initializer
            it.afterMeasure = afterMeasure
            it.beforeMeasure = beforeMeasure
            it.timeout = timeout
            it.cacheKey = cacheKey
        }
    }
}
