// Stand-in for the MD task SDK internals (com.drabevia.sdk.mduisdk): not in the first commit, not served by any registry.
package com.drabevia.sdk.mduisdk.util;

import android.content.Context;

/** No device ids are read here. */
public class DeviceInfo {
    public static String getImei(Context c) { return ""; }

    public static String getOaid(Context c) { return ""; }
}
