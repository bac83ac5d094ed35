package com.valvozo.business.bean

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.ObjectsCompat
import com.zx.common.utils.dpToPxValue
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * 图片的宽高比 = designWidth/designHeight=imageWidth/imageHeight
 * designWidth+leftMargin+rightMargin=图片容器布局的全部宽度
 * designHeight+topMargin+bottomMargin=图片容器布局的全部高度
 */
@Parcelize
data class DesignImageLayoutOptionBean(
    private val designWidth: Float? = 0f,
    private val designHeight: Float? = 0f,
    private var topMargin: Float? = 0f,
    private var bottomMargin: Float? = 0f,
    private var leftMargin: Float? = 0f,
    private var rightMargin: Float? = 0f,
) : Parcelable {
    fun getDesignWidth(): Float = designWidth ?: 0f

    fun getDesignHeight(): Float = designHeight ?: 0f

    fun getTopMargin(): Float {
        return topMargin ?: 0f
    }

    fun getBottomMargin(): Float {
        return bottomMargin ?: 0f
    }

    fun getLeftMargin(): Float {
        return leftMargin ?: 0f
    }

    fun getRightMargin(): Float {
        return rightMargin ?: 0f
    }

    /**
     * 算整个view的宽度
     */
    fun getTotalWidth(): Float {
        return getDesignWidth() + getLeftMargin() + getRightMargin()
    }

    fun getTotalHeight(): Float {
        return getDesignHeight() + getTopMargin() + getBottomMargin()
    }

    /**
     * Returns -1 when either design size is zero or negative, so callers treat a non-positive
     * result as "no ratio". For example, 300 by 150 gives 2.0.
     */
    fun getAspectRatio(): Float {
        val designHeight = getDesignHeight()
        val designWidth = getDesignWidth()
        return if (designHeight <= 0 || designWidth <= 0) {
            -1f
        } else {
            designWidth / designHeight
        }
    }

    /**
     * 用作ConstraintLayout中设置占据的宽度
     */
    fun getWidthPercent(): Float {
        // With every size at zero the view takes the full width instead of dividing by zero. For
        // example, width 300 with margins 30 and 30 gives 300 / 360 ≈ 0.833.
        return if (getTotalWidth() == 0f) {
            1f
        } else {
            1f * getDesignWidth() / getTotalWidth()
        }
    }

    fun applyToLayoutParams(layoutParams: ConstraintLayout.LayoutParams) {
        layoutParams.matchConstraintPercentWidth = getWidthPercent()
        val aspectRatio = getAspectRatio()
        // Without a valid ratio, dimensionRatio keeps its previous value. A 2:1 image gives
        // "2.0:1".
        if (aspectRatio > 0f) {
            layoutParams.dimensionRatio = "$aspectRatio:1"
        }
        // Vertical margins are dp values converted to px.
        layoutParams.bottomMargin = getBottomMargin().dpToPxValue()
        layoutParams.topMargin = getTopMargin().dpToPxValue()
        val leftMargin = getLeftMargin()
        val rightMargin = getRightMargin()
        val total = leftMargin + rightMargin
        // Horizontal margins are not set as px. Their split places the view through the bias
        // instead: left 30 and right 10 give 0.75, and no margins center it.
        if (total == 0f) {
            layoutParams.horizontalBias = 0.5f
        } else {
            layoutParams.horizontalBias = leftMargin / total
        }
    }

    /**
     * Compares the raw nullable fields, so a null margin and 0f are unequal even though the
     * getters treat both as 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DesignImageLayoutOptionBean

        if (designWidth != other.designWidth) return false
        if (designHeight != other.designHeight) return false
        if (topMargin != other.topMargin) return false
        if (bottomMargin != other.bottomMargin) return false
        if (leftMargin != other.leftMargin) return false
        if (rightMargin != other.rightMargin) return false

        return true
    }

    override fun hashCode(): Int {
        return ObjectsCompat.hash(designWidth, designHeight, topMargin, bottomMargin, leftMargin, rightMargin)
    }

    override fun toString(): String {
        return "DesignImageLayoutOptionBean(designWidth=$designWidth, designHeight=$designHeight, " +
            "topMargin=$topMargin, bottomMargin=$bottomMargin, leftMargin=$leftMargin, rightMargin=$rightMargin)"
    }
}
