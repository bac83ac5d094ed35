// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceUtils {
    public static String getAndroidId(Context c) { return Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID); }

    public static String getPhoneBrand() { return Build.BRAND; }

    public static String getPhoneModel() { return Build.MODEL; }

    public static int getSdkInt() { return Build.VERSION.SDK_INT; }

    /** Window tweaks after an interstitial closes: nothing to undo here. */
    public static void j(Activity a) {}

    public static void k(Activity a) {}
}
