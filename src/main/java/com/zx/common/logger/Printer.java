package com.zx.common.logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Logging front end. The level methods take a format string plus arguments, while json and xml
 * accept null. Output reaches the adapters added through addAdapter.
 */
public interface Printer {
    /**
     * It is used to send a DEBUG log message
     *
     * @param message to be logged
     * @param args    arguments pass to message in case of formatted message to be passed
     */
    void d(@NotNull String message, @NotNull Object... args);

    /**
     * It is used to send an INFO log message
     *
     * @param message to be logged
     * @param args    arguments pass to message in case of formatted message to be passed
     */
    void i(@NotNull String message, @NotNull Object... args);

    /**
     * It is used to send a WARN log message
     *
     * @param message to be logged
     * @param args    arguments pass to message in case of formatted message to be passed
     */
    void w(@NotNull String message, @NotNull Object... args);

    /**
     * It is used to send a ERROR log message
     *
     * @param message to be logged
     * @param args    arguments pass to message in case of formatted message to be passed
     */
    void e(@NotNull String message, @NotNull Object... args);

    /**
     * Formats the json content and print it
     *
     * @param json the json content
     */
    void json(@Nullable String json);

    /**
     * Formats the xml content and print it
     *
     * @param xml the xml content
     */
    void xml(@Nullable String xml);

    /**
     * Logs an exception with a formatted message
     *
     * @param exception is the exception that needs to be logged
     * @param message is the formatted log message
     * @param args is the formatted log message arguments
     */
    void logException(@Nullable Throwable exception, @NotNull String message, @NotNull Object... args);

    /**
     * Adds a LogAdapter to print output
     *
     * @param adapter implementation of [com.zx.common.logger.LogAdapter]
     */
    void addAdapter(@NotNull LogAdapter adapter);

}
