/*
 * Formats a message once, appends the stack trace when a throwable is given, then passes the text
 * under the fixed tag PRETTY_LOGGER. The static level methods all go through the one private log,
 * and json and xml route through d or e. The adapter list is guarded by its own lock for both
 * adding and logging, so adapters run while that lock is held.
 */
package com.zx.common.logger;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Static logging front end. Each message is handed to every added LogAdapter that finds it
 * loggable; with no adapter nothing is printed.
 */
public final class Logger {
  private static final Logger INSTANCE = new Logger();
  /**
   * Every message is logged with this tag, whatever level method was called.
   */
  private static final String TAG = "PRETTY_LOGGER";

  private final List<LogAdapter> adapters = new ArrayList<>();

  /**
   * Private, so INSTANCE is the only Logger.
   */
  private Logger() {
  }

  @NotNull
  public static Logger instance() {
    return INSTANCE;
  }

  public void addLogAdapter(@NotNull LogAdapter adapter) {
    synchronized (adapters) {
      adapters.add(adapter);
    }
  }

  public static void d(@NotNull String message, @NotNull Object... args) {
    INSTANCE.log(Log.DEBUG, null, message, args);
  }

  /**
   * Only e attaches a throwable; the other levels pass null.
   */
  public static void e(@Nullable Throwable throwable, @NotNull String message, @NotNull Object... args) {
    INSTANCE.log(Log.ERROR, throwable, message, args);
  }

  public static void v(@NotNull String message, @NotNull Object... args) {
    INSTANCE.log(Log.VERBOSE, null, message, args);
  }

  public static void w(@NotNull String message, @NotNull Object... args) {
    INSTANCE.log(Log.WARN, null, message, args);
  }

  public static void wtf(@NotNull String message, @NotNull Object... args) {
    INSTANCE.log(Log.ASSERT, null, message, args);
  }

  public static void json(@Nullable String json) {
    if (json == null) {
      // null input is logged at debug level as a notice, not as an error.
      d("Empty/Null json content");
      return;
    }
    try {
      // Trimmed first so leading whitespace does not hide the opening brace or bracket.
      String trimmed = json.trim();
      if (trimmed.startsWith("{")) {
        // Reprinted with an indent of two spaces per level; d gets no args, so a % inside the JSON
        // is not read as a format specifier.
        d(new JSONObject(trimmed).toString(2));
      } else if (trimmed.startsWith("[")) {
        d(new JSONArray(trimmed).toString(2));
      } else {
        // Text that starts with neither a brace nor a bracket is reported the same way as JSON
        // that fails to parse.
        e(null, "Invalid Json");
      }
    } catch (JSONException ex) {
      e(null, "Invalid Json");
    }
  }

  public static void xml(@Nullable String xml) {
    // The xml is logged as given, without reformatting.
    d(xml == null ? "Empty/Null xml content" : xml);
  }

  private void log(int priority, @Nullable Throwable throwable, @NotNull String message, @NotNull Object... args) {
    // String.format runs only when args are given, so a message with a literal % and no args
    // prints as is; with args, a bad pattern throws from String.format.
    String text = args.length == 0 ? message : String.format(message, args);
    if (throwable != null) {
      // The stack trace is joined after a space-colon-space separator.
      text = text + " : " + Log.getStackTraceString(throwable);
    }
    // Holding the lock while adapters log keeps addLogAdapter from changing the list during the
    // loop.
    synchronized (adapters) {
      for (LogAdapter adapter : adapters) {
        if (adapter.isLoggable(priority, TAG)) {
          adapter.log(priority, TAG, text);
        }
      }
    }
  }
}
