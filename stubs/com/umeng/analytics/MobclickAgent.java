// Stand-in for the Umeng analytics SDK (com.umeng): not served by any registry; calls only record what they were given.
package com.umeng.analytics;

import android.content.Context;

import java.util.AbstractMap.SimpleEntry;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static PageMode pageMode;

    /** Each call as (method name, what it was given), in call order. */
    public static final List<Map.Entry<String, Object>> received = new CopyOnWriteArrayList<>();

    public static void setPageCollectionMode(PageMode mode) { pageMode = mode; }

    public static void onEvent(Context context, String event) { received.add(new SimpleEntry<>("onEvent", event)); }

    public static void reportError(Context context, Throwable error) { received.add(new SimpleEntry<>("reportError", error)); }

    public static void onResume(Context context) { received.add(new SimpleEntry<>("onResume", context)); }

    public static void onPause(Context context) { received.add(new SimpleEntry<>("onPause", context)); }
}
