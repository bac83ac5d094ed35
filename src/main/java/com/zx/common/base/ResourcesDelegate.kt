package com.zx.common.base

import android.content.res.Resources

/**
 * Replaces the resources a [BaseActivity] hands out; gets the activity's own resources.
 */
fun interface ResourcesDelegate {
    fun getResources(activity: BaseActivity, resources: Resources): Resources
}
