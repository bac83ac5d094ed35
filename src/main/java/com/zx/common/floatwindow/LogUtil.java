package com.zx.common.floatwindow;

import android.util.Log;

public class LogUtil {
    /**
     * Every message is written at error level under the tag FloatWindow.
     */
    public static void logError(String msg) {
        Log.e("FloatWindow",msg);
    }
}
