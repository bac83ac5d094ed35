@file:JvmName("LayerManagerKt")

package com.zx.common.layer

import android.app.Activity
import android.view.View
import com.zx.common.layer.view.ViewLayerManager

/**
 * Each call wraps this manager in a new ViewLayerManager.
 */
fun <T: View> LayerManager.toViewLayerManager(): ViewLayerManager<T> {
    return ViewLayerManager(this);
}

/**
 * Reuses the activity's registered manager or creates and registers one.
 */
fun <T: View> viewLayerManagerFor(activity: Activity): ViewLayerManager<T> {
    return LayerManager.getManager(activity).toViewLayerManager();
}
