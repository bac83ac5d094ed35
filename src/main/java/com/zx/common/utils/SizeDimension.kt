package com.zx.common.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SizeDimension(val width: Dimension, val height: Dimension) : Parcelable {
    /**
     * Equality and hash use only width and height, so equal instances hash alike. The exact class
     * check rejects other types.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (SizeDimension::class.java != other?.javaClass) return false

        other as SizeDimension

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "SizeDimension(width=$width, height=$height)"
    }
}
