package com.zx.common.magicindicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import androidx.viewpager.widget.ViewPager;

/**
 * 导航统一触发选择 叠加 和 偏移的助手
 */

public class NavigatorHelper {
    public int totalCount;

    public int currentIndex;
    public int lastIndex;
    public int scrollState;

    public boolean skimOver;

    /**
     * Per index, records whether dispatchSelected (true) or dispatchDeselected was last sent.
     */
    public SparseBooleanArray selectedStates = new SparseBooleanArray();
    /**
     * Stores the last percent per index. A value of 1.0 means the index has fully left; a full
     * enter stores 0.
     */
    public SparseArray<Float> enterPercents = new SparseArray<>();
    public OnNavigatorScrollListener listener;

    public float lastPositionOffsetSum;

    public final void dispatchSelected(int index) {
        if (listener != null) {
            listener.onSelected(index, totalCount);
        }
        selectedStates.put(index, true);
    }

    public final void dispatchEnter(int index, float enterPercent, boolean leftToRight, boolean force) {
        // scrollState 1: 拖动中
        if (skimOver || index == currentIndex || scrollState == ViewPager.SCROLL_STATE_DRAGGING || force) {
            if (listener != null) {
                listener.onEnter(index, totalCount, enterPercent, leftToRight);
            }
            enterPercents.put(index, 1 - enterPercent);
        }
    }

    public final void dispatchLeave(int index, float leavePercent, boolean leftToRight, boolean force) {
        // A direct neighbour of currentIndex that has not fully left must still receive its leave.
        boolean isEnterPercentClear = (index != currentIndex - 1 && index != currentIndex + 1) || enterPercents.get(index,
                0.0f) == 1.0f;
        // scrollState 1: 拖动中
        if (skimOver || index == lastIndex || scrollState == ViewPager.SCROLL_STATE_DRAGGING || !isEnterPercentClear || force) {
            if (listener != null) {
                listener.onLeave(index, totalCount, leavePercent, leftToRight);
            }
            enterPercents.put(index, leavePercent);
        }
    }

    public final void dispatchDeselected(int index) {
        if (listener != null) {
            listener.onDeselected(index, totalCount);
        }
        selectedStates.put(index, false);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getScrollState() {
        return scrollState;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example: position 2, offset 0.3 gives 2.3. Comparing with the previous sum gives the
        // direction, and equal sums count as left to right.
        float positionOffsetSum = position + positionOffset;
        boolean leftToRight = lastPositionOffsetSum <= positionOffsetSum;
        int nextPosition;
        boolean bothSide = true;
        // scrollState 0: 空闲
        if (scrollState != ViewPager.SCROLL_STATE_IDLE) {
            if (positionOffsetSum == lastPositionOffsetSum) {
                return;
            }

            if (leftToRight) {
                nextPosition = position + 1;
                // Offset 0 while moving right means the scroll landed on position. Only the
                // previous page leaves and position enters.
                if (positionOffset == 0.0f) {
                    bothSide = false;
                    nextPosition = position - 1;
                }
            } else {
                nextPosition = position + 1;
            }
            // Every page other than the two in view is forced fully out, once each.
            for (int i = 0; i < totalCount; i++) {// 所有非前后的，状态都已经变为leave
                if (i != position && i != nextPosition
                        && enterPercents.get(i, 0.0f) != 1.0f) {
                    dispatchLeave(i, 1.0f, leftToRight, true);
                }
            }
            if (bothSide) {
                if (leftToRight) {
                    dispatchLeave(position, positionOffset, true, false);
                    dispatchEnter(nextPosition, positionOffset, true, false);
                } else {
                    // Moving right to left with offset 0.3, page position+1 leaves at 0.7 and
                    // position enters at 0.7.
                    dispatchLeave(nextPosition, 1 - positionOffset, false, false);
                    dispatchEnter(position, 1 - positionOffset, false, false);
                }
            } else {
                dispatchLeave(nextPosition, 1 - positionOffset, true, false);
                dispatchEnter(position, 1 - positionOffset, true, false);
            }
        } else {// 此时 state ==idle,没有动画
            // When idle, all state is rebuilt from currentIndex alone.
            for (int i = 0; i < totalCount; i++) {
                if (i != currentIndex) {// position有可能是0~count-1,而currentIndex不会变化,所以要排除该tab
                    if (selectedStates.get(i)) {
                        dispatchDeselected(i);
                    }
                    if (enterPercents.get(i, 0.0f) != 1.0f) {
                        dispatchLeave(i, 1.0f, false, true);
                    }
                }
            }
            dispatchEnter(currentIndex, 1.0f, false, true);
            dispatchSelected(currentIndex);
        }
        // Also stored when idle, so the next scroll compares its direction against this value.
        lastPositionOffsetSum = positionOffsetSum;
    }

    public void onPageSelected(int position) {
        // Kept so that dispatchLeave can still reach the page being left.
        lastIndex = currentIndex;
        currentIndex = position;
        dispatchSelected(position);
        for (int i = 0; i < totalCount; i++) {
            if (i != currentIndex && selectedStates.get(i)) {
                dispatchDeselected(i);
            }
        }
    }

    public void setOnNavigatorScrollListener(OnNavigatorScrollListener onNavigatorScrollListener) {
        listener = onNavigatorScrollListener;
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    /**
     * Both maps are cleared because indices from the old count no longer apply.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        selectedStates.clear();
        enterPercents.clear();
    }

    public interface OnNavigatorScrollListener {
        void onSelected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onDeselected(int index, int totalCount);
    }

    public int getTotalCount() {
        return totalCount;
    }
}
