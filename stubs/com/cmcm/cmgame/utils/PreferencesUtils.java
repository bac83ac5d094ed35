// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.utils;

import java.util.HashMap;
import java.util.Map;

/** Keeps the values in memory for the running process. */
public class PreferencesUtils {
    public static final Map<String, Object> values = new HashMap<>();

    public static int getInt(String key, int def) { return (Integer) values.getOrDefault(key, def); }

    public static void putInt(String key, int v) { values.put(key, v); }

    public static long getLong(String key, long def) { return (Long) values.getOrDefault(key, def); }

    public static void putLong(String key, long v) { values.put(key, v); }

    public static boolean getBoolean(String key, boolean def) { return (Boolean) values.getOrDefault(key, def); }

    public static void putBoolean(String key, boolean v) { values.put(key, v); }
}
