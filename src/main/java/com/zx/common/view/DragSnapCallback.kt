package com.zx.common.view

import android.view.View
import androidx.customview.widget.ViewDragHelper

/**
 * 用于DragSnapLayout的拖动回调，此对象服务于DragSnapLayout
 */
class DragSnapCallback(private val layout: DragSnapLayout) : ViewDragHelper.Callback() {
    override fun getViewHorizontalDragRange(child: View): Int {
        // A positive range lets the helper capture drags that start on clickable children; the
        // value is the free space to move in.
        return layout.measuredWidth - layout.paddingLeft - layout.paddingRight - child.measuredWidth
    }

    override fun getViewVerticalDragRange(child: View): Int {
        return layout.measuredHeight - layout.paddingTop - layout.paddingBottom - child.measuredHeight
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        super.onViewReleased(releasedChild, xvel, yvel)
        layout.snap(releasedChild, xvel, yvel)
    }

    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        // Only children with a stored snap point can be dragged.
        return layout.views.containsKey(child)
    }

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        // Positions are not clamped, so a child can be dragged past the padding; snap on release
        // brings it back.
        return left
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        return top
    }
}
