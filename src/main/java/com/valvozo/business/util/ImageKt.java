package com.valvozo.business.util;

import org.jetbrains.annotations.Nullable;

public final class ImageKt {
    public static final boolean isValidImage(@Nullable ImageFileWrapper wrapper) {
        // Both null and local files are invalid; only non-local wrappers pass.
        return wrapper == null ? false : !wrapper.getLocal();
    }
}
