package com.zx.common.layer

import android.graphics.Rect
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

abstract class ILayer(val manager: LayerManager, val handle: LayerHandle) {
    val location = LayerLocation()
    private val cachedRect: Rect = Rect()

    abstract val level: LayerLevel

    private val observer = object : Observer<LayerHandle.Action?> {
        override fun onChanged(action: LayerHandle.Action?) {
            when (action) {
                LayerHandle.Action.Show -> {
                    // Stamp the handle with this layer's level before showing.
                    handle.level = level
                    onShow()
                }

                LayerHandle.Action.Hide -> {
                    onHide()
                }

                LayerHandle.Action.Destroy -> {
                    // observeForever has no lifecycle to end it, so remove the observer before
                    // detaching.
                    handle.actions.removeObserver(this)
                    manager.detachLayer(this@ILayer)
                }

                else -> {}
            }
        }
    }

    init {
        handle.actions.observeForever(observer)
        handle.attach(manager)
    }

    abstract fun onShow()
    abstract fun onHide()
    abstract suspend fun drawFrame(owner: LifecycleOwner, frame: LevelFrame)
    abstract fun onFrame(frame: LevelFrame)

    fun isHandleVisible(): Boolean {
        return handle.isVisible()
    }

    /**
     * Null when there is no content layer, when the rect matches the last one returned, or when it
     * is empty.
     */
    fun computeRect(): Rect? {
        val layout = manager.getContentLayer()
        if (layout == null) return null
        val rect = location.measure(layout)
        if (rect == cachedRect) return null
        if (rect.isEmpty) return null
        cachedRect.set(rect)
        // The same Rect is reused on every call; copy it to keep it.
        return cachedRect
    }

}
