package com.zx.common.layer

import android.graphics.Rect
import android.view.View

class CoverViewsBound(val views: Array<out View>) : Bound() {
    /**
     * Drawn from the shared counter on first read, not on creation; e.g. first read gets 0.
     */
    private val lazyLevel by lazy { nextOrder() }

    override fun unionRect(contentView: View, rect: Rect) {
        rect.union(LayerLocationKt.getBoundingRect(views))
    }

    override val level get() = lazyLevel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CoverViewsBound
        // Arrays compare by content, so the same views in the same order are equal.
        if (!views.contentEquals(other.views)) return false
        return true
    }

    override fun hashCode(): Int {
        return views.contentHashCode()
    }

    override fun toString(): String {
        return "CoverViewsBound(views=${views.contentToString()})"
    }
}
