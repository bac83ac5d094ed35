package com.valvozo.business.component;

import android.view.Gravity;

public final class ToasterKt {
    /**
     * Shared mutable defaults, starting at the short duration; a change affects every later defaulted toast.
     */
    public static int defaultDuration;

    public static int defaultGravity = Gravity.CENTER;

    public static final int getDefaultDuration() {
        return defaultDuration;
    }

    public static final int getDefaultGravity() {
        return defaultGravity;
    }
}
