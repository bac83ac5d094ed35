package com.zx.common.layer

data class LayerLevel(private val level: Int) : Comparable<LayerLevel> {

    companion object {
        fun of(level: Int) = LayerLevel(level)
    }

    /**
     * Compares the wrapped int; e.g. of(2) sorts after of(1).
     */
    override fun compareTo(other: LayerLevel): Int {
        return level.compareTo(other.level)
    }
}
