package com.zx.common.view;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 【用于处理 View 的偏移量】
 */
public class ViewOffsetHelper {

    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int targetTopOffset;
    public int targetLeftOffset;

    public boolean verticalOffsetEnabled = true;
    public boolean horizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * 应用偏移量
     */
    public void applyOffsets() {
        // Moves by the gap between the wanted and current offset, so repeated calls leave the view
        // in place: layoutTop 100, top 110, target 30 moves 20, to 130.
        ViewCompat.offsetTopAndBottom(view, targetTopOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, targetLeftOffset - (view.getLeft() - layoutLeft));
    }

    public int getLayoutTop() {
        return layoutTop;
    }

    /**
     * Call after each layout pass, since layout resets top and left and offsets are relative to
     * these values.
     */
    public void captureLayoutOffsets() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
    }

    public boolean setTopAndBottomOffset(int offset) {
        // Returns true only when vertical offsets are enabled and the value changed; the
        // horizontal target is reapplied too.
        if (verticalOffsetEnabled && targetTopOffset != offset) {
            targetTopOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

}
