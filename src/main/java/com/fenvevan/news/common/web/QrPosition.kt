package com.fenvevan.news.common.web

class QrPosition(val xRatio: Float?, val yRatio: Float?, val sizeRatio: Float?) {
    /**
     * The pixel positions are mutable and left out of equals, hashCode and toString, so only the
     * three ratios decide equality.
     */
    var xPosition: Int = 0
    var yPosition: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrPosition) return false

        if (xRatio != other.xRatio) return false
        if (yRatio != other.yRatio) return false
        if (sizeRatio != other.sizeRatio) return false

        return true
    }

    override fun hashCode(): Int {
        var result = xRatio.hashCode()
        result = 31 * result + yRatio.hashCode()
        result = 31 * result + sizeRatio.hashCode()
        return result
    }

    override fun toString(): String {
        return "QrPosition(xRatio=$xRatio, yRatio=$yRatio, sizeRatio=$sizeRatio)"
    }
}
