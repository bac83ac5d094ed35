package com.valvozo.business.bean

import com.zx.common.utils.dpToPxValue

/**
 * dp数值
 */
class Corner(
    val leftTop: Int = 0,
    val leftBottom: Int = 0,
    val rightTop: Int = 0,
    val rightBottom: Int = 0,
) {
    /**
     * Converts each dp radius to px through dpToPxValue. Each corner maps to the field of the same
     * name.
     */
    fun toCornerDp(): CornerDp {
        return CornerDp(
            leftTop = leftTop.dpToPxValue(),
            leftBottom = leftBottom.dpToPxValue(),
            rightTop = rightTop.dpToPxValue(),
            rightBottom = rightBottom.dpToPxValue(),
        )
    }

    /**
     * A subclass instance never equals a Corner because the runtime classes must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Corner

        if (leftTop != other.leftTop) return false
        if (leftBottom != other.leftBottom) return false
        if (rightTop != other.rightTop) return false
        if (rightBottom != other.rightBottom) return false

        return true
    }

    /**
     * Combines the same four fields as equals, in declaration order, with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = leftTop
        result = 31 * result + leftBottom
        result = 31 * result + rightTop
        result = 31 * result + rightBottom
        return result
    }

    override fun toString(): String {
        return "Corner(leftTop=$leftTop, leftBottom=$leftBottom, rightTop=$rightTop, rightBottom=$rightBottom)"
    }
}
