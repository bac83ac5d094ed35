// Stand-in for the Umeng analytics SDK (com.umeng): not served by any registry; calls only record what they were given.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) { pageMode = mode; }

    public static void onEvent(Context context, String event) {}

    public static void reportError(Context context, Throwable error) {}

    public static void onResume(Context context) {}

    public static void onPause(Context context) {}
}
