package com.zx.common.magicindicator.buildins.commonnavigator.model;

/**
 * Bounds of a tab and of its content (the title text) inside the navigator.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentTop;
    public int contentRight;
    public int contentBottom;

    public int width() {
        return right - left;
    }
}
