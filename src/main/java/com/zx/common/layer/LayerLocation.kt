package com.zx.common.layer

import android.graphics.Rect
import android.view.View
import java.util.TreeSet

class LayerLocation {
    var bounds: TreeSet<Bound> = sortedSetOf()

    fun addBound(bound: Bound): LayerLocation {
        // TreeSet membership uses compareTo on level, not equals.
        if (bound !in bounds) bounds.add(bound)
        return this
    }


    fun applyTo(layer: ILayer) {
        // Shares this set rather than copying it, so later changes here reach the layer.
        layer.location.bounds = bounds
    }

    fun measure(contentView: View): Rect {
        // With no bounds the rect stays empty.
        val rect = Rect()
        for (bound in bounds) {
            bound.unionRect(contentView, rect)
        }
        return rect
    }

    fun coverViews(vararg views: View): LayerLocation {
        return addBound(CoverViewsBound(views))
    }

    fun clear() {
        bounds.clear()
    }
}
