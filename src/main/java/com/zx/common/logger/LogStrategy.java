package com.zx.common.logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each instance of this class represent one log handler
 * Used to determine where to log
 */
public interface LogStrategy {
    /**
     * Writes the message to this handler's destination. The tag may be null.
     */
    void log(int priority, @Nullable String tag, @NotNull String message);
}
