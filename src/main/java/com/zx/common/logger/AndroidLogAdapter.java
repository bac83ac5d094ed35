/*
 * Passes each message unchanged to android.util.Log.println with the given priority and tag.
 */
package com.zx.common.logger;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Prints every message to logcat.
 */
public class AndroidLogAdapter implements LogAdapter {
  @Override
  public boolean isLoggable(int priority, @Nullable String tag) {
    // Accepts every priority and tag, so Logger forwards all messages to it.
    return true;
  }

  @Override
  public void log(int priority, @Nullable String tag, @NotNull String message) {
    Log.println(priority, tag, message);
  }
}
