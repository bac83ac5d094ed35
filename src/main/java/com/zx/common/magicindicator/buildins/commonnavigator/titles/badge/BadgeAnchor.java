/*
 * Fourteen anchor names for a badge: outer edges, content edges, centre axes and edge centres; the
 * enum has no fields or behaviour.
 */
package com.zx.common.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * 角标绑定父控件时的锚点位置
 */
public enum BadgeAnchor {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM,
    CENTER_X,
    CENTER_Y,
    LEFT_EDGE_CENTER_X,
    TOP_EDGE_CENTER_Y,
    RIGHT_EDGE_CENTER_X,
    BOTTOM_EDGE_CENTER_Y
}
