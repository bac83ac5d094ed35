package com.valvozo.business.bean

/**
 * px数值
 */
class CornerDp(
    val leftTop: Int = 0,
    val leftBottom: Int = 0,
    val rightTop: Int = 0,
    val rightBottom: Int = 0,
) {
    /**
     * A Corner and a CornerDp holding the same numbers are never equal, since the classes must
     * match. One holds dp and the other px.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CornerDp

        if (leftTop != other.leftTop) return false
        if (leftBottom != other.leftBottom) return false
        if (rightTop != other.rightTop) return false
        if (rightBottom != other.rightBottom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = leftTop
        result = 31 * result + leftBottom
        result = 31 * result + rightTop
        result = 31 * result + rightBottom
        return result
    }

    override fun toString(): String {
        return "CornerDp(leftTop=$leftTop, leftBottom=$leftBottom, rightTop=$rightTop, rightBottom=$rightBottom)"
    }
}
