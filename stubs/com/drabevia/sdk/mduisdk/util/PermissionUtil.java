// Stand-in for the MD task SDK internals (com.drabevia.sdk.mduisdk): not in the first commit, not served by any registry.
package com.drabevia.sdk.mduisdk.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class PermissionUtil {
    public static boolean hasUsageAccessSetting(Context c) {
        return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).resolveActivity(c.getPackageManager()) != null;
    }

    /** Usage access is never granted here. */
    public static boolean isUsageAccessGranted(Context c) { return false; }

    public static boolean hasFloatWindowPermission(Context c) { return Settings.canDrawOverlays(c); }

    /** Package and activity on top; unknown without usage access. */
    public static String[] getTopActivity(Context c) { return null; }
}
