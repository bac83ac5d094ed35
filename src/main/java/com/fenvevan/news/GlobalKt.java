package com.fenvevan.news;

import org.jetbrains.annotations.Nullable;

public final class GlobalKt {

    /**
     * The body is empty, so every message, including null, is dropped.
     */
    public static final void log(@Nullable final String msg) {
    }
}
