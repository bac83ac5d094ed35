package com.zx.common.logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementations both format and output the message. The tag may be null.
 */
public interface FormatStrategy {
    /**
     * Format the log and print its output
     */
    void format(int priority, @Nullable String tag, @NotNull String message);
}
