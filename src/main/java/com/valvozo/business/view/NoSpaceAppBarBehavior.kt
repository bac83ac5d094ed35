package com.valvozo.business.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * 限制AppBar的最大滑动距离，使下方不留空白
 */
@Keep
class NoSpaceAppBarBehavior : AppBarLayout.Behavior {
    @Keep
    constructor() : super()

    @Keep
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private var maxScrollH = 0

    private fun calculateMaxScrollH(parent: CoordinatorLayout, child: AppBarLayout) {
        val nestedScrollViewHeight = parent.measuredHeight
        val parentChildCount = parent.childCount
        var parentOtherHeight = 0
        for (i in 0 until parentChildCount) {
            val sibling = parent.getChildAt(i)
            if (sibling != child) {
                parentOtherHeight += sibling.measuredHeight + ((sibling.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + ((sibling.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            }
        }
        // The bar may scroll only as far as needed for the siblings to fill the parent. For
        // example, a range of 600, a parent of 1000 and siblings of 700 give 300.
        maxScrollH = child.totalScrollRange - nestedScrollViewHeight + parentOtherHeight
        // If the siblings are shorter than the gap, the result is negative; 0 keeps the bar fully
        // expanded.
        if (maxScrollH < 0) {
            maxScrollH = 0
        }
    }

    override fun setTopAndBottomOffset(offset: Int): Boolean {
        // Any offset at or past the limit becomes -maxScrollH, so a limit of 0 turns every offset
        // into 0.
        val myOffset = if(maxScrollH <= abs(offset)) -maxScrollH else offset
        return super.setTopAndBottomOffset(myOffset)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, abl: AppBarLayout, layoutDirection: Int): Boolean {
        // This runs before super, so offsets set while super lays out are clamped to this layout's
        // limit.
        calculateMaxScrollH(parent, abl)
        return super.onLayoutChild(parent, abl, layoutDirection)
    }
}
