// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.util.serviceutil;

import android.content.Context;

/** Usage-stats checks of the SDK: usage access is never granted here. */
public class ServiceUtils {
    public static boolean isRunForeground(Context c, String pkg) { return false; }

    public static boolean isAccessGranted(Context c) { return false; }

    public static boolean canRequestAccess(Context c) { return false; }
}
