// Stand-in for the MD task SDK internals (com.drabevia.sdk.mduisdk): not in the first commit, not served by any registry.
package com.drabevia.sdk.mduisdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigStore {
    public final SharedPreferences prefs;

    public ConfigStore(Context c) { prefs = c.getSharedPreferences("mdui_sdk", Context.MODE_PRIVATE); }

    public static ConfigStore getInstance(Context c) { return new ConfigStore(c.getApplicationContext()); }

    public String getString(String key) { return prefs.getString(key, ""); }
}
