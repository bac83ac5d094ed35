package com.zx.common.layer

import android.graphics.Rect
import android.view.View
import java.util.concurrent.atomic.AtomicInteger

abstract class Bound : Comparable<Bound> {
    abstract fun unionRect(contentView: View, rect: Rect)
    abstract val level: Int
    /**
     * Orders by level alone, so a TreeSet keeps one bound per level.
     */
    override fun compareTo(other: Bound): Int {
        return this.level.compareTo(other.level)

    }

    companion object {
        val orderCounter = java.util.concurrent.atomic.AtomicInteger(0)
        val maxOrder = AtomicInteger(Int.MAX_VALUE)

        /**
         * Hands out 0, 1, 2 and so on, one per call.
         */
        fun nextOrder() = orderCounter.getAndIncrement()
    }
}
