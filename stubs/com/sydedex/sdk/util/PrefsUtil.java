// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
    public static SharedPreferences prefs;

    public static void init(Context c) { prefs = c.getSharedPreferences("hippo_sdk", Context.MODE_PRIVATE); }

    public static int getInt(String key, int def) { return prefs == null ? def : prefs.getInt(key, def); }

    public static String getString(String key, String def) { return prefs == null ? def : prefs.getString(key, def); }
}
