// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

public class ActivityUtil {
    public static void log(String msg) { Log.d("HippoSdk", msg); }

    public static void showPopup(Context c, int icon, String msg) { Toast.makeText(c, msg, Toast.LENGTH_SHORT).show(); }

    public static Bitmap getAppIcon(Context c) {
        Drawable d = c.getApplicationInfo().loadIcon(c.getPackageManager());
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** Window set-up of the SDK screens: the default window is kept here. */
    public static void setupWindow(Activity a) {}
}
