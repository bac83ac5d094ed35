package com.zx.common.exception;

import org.jetbrains.annotations.NotNull;

/**
 * A single-method interface whose message text is declared non-null.
 */
public interface ToastException {
    @NotNull
    String getMessage();
}
