package com.zx.common.logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Used to send log tag and message to proper log handlers
 */
public interface LogAdapter {
    /**
     * This method is used to determine whether this api should log or not.
     * Especially needed in Android.
     *
     * @param priority Android Util Log priority
     * @param tag of the message to show in android LogCat
     * @return whether log should be printed out or not
     */
    boolean isLoggable(int priority, @Nullable String tag);
    /**
     * Performs the output for one message. Whether to call it for a given priority and tag is
     * decided by isLoggable.
     */
    void log(int priority, @Nullable String tag, @NotNull String message);
}
