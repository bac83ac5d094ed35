package com.zx.common.utils

import android.view.View

/**
 * Setters change the config in place and return this for chaining. A config passed in is modified
 * directly.
 */
class ViewBitmapConfigBuilder(val view: View, private val config: ViewBitmapConfig = ViewBitmapConfig()) {
    fun afterLayout(method : suspend (View) -> Unit) : ViewBitmapConfigBuilder {
        config.afterLayout = method
        return this
    }

    /**
     * Further builder calls do not change a config already built.
     */
    fun build(): ViewBitmapConfig {
        return config.copy()
    }
    fun withPriority(priority: Int): ViewBitmapConfigBuilder {
        config.priority = priority
        return this
    }
    fun withCacheKey(cacheKey: Int): ViewBitmapConfigBuilder {
        config.cacheKey = cacheKey
        return this
    }
}
