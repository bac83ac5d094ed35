package com.zx.common.layer

import android.content.Context
import android.widget.FrameLayout
import com.zx.common.utils.ActivityStackManager

/**
 * Ordering, equality and hash use only level, so a sorted set holds one frame per level.
 */
class LevelFrame(val level: LayerLevel) : Comparable<LevelFrame> {
    private val handles: MutableList<LayerHandle> = ArrayList()
    internal var layout: FrameLayout? = null
    /**
     * Used until attachContext() supplies the activity.
     */
    private var context: Context? = ActivityStackManager.getCurrentContext()

    fun addHandle(handle: LayerHandle?) {
        if (handle == null) return
        // A handle is stored at most once.
        if (handles.contains(handle)) return
        handles.add(handle)
    }

    fun attachContext(context: Context) {
        this.context = context
        // An existing layout is kept; the new context applies only to later creation.
        if (layout == null) {
            createLayout(context)
        }
    }

    override fun compareTo(other: LevelFrame): Int {
        return level.compareTo(other.level)
    }

    private fun createLayout(context: Context): FrameLayout {
        val frameLayout = FrameLayout(context)
        frameLayout.layoutTransition = LayerManager.getTransition(level)
        this.layout = frameLayout
        return frameLayout
    }

    /**
     * After clearing, getLayout() builds a fresh layout.
     */
    fun clear() {
        this.layout = null
        this.context = null
        handles.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return level == (other as LevelFrame).level
    }

    fun getLayout(): FrameLayout {
        return layout ?: createLayout(context ?: ActivityStackManager.getCurrentContext())
    }

    fun removeHandle(handle: LayerHandle?) {
        // addHandle never stores null, so a null argument removes nothing.
        handles.removeAll { it == handle }
    }

    override fun hashCode(): Int {
        return level.hashCode()
    }
}
