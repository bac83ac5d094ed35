package com.valvozo.business.component;

public final class ToasterKt {
    /**
     * Shared mutable defaults, starting at offset 0; a change affects every later defaulted toast.
     */
    public static int defaultOffsetX;

    // Gravity.CENTER
    public static int defaultGravity = 17;

    public static final int getDefaultOffsetX() {
        return defaultOffsetX;
    }

    public static final int getDefaultGravity() {
        return defaultGravity;
    }
}
