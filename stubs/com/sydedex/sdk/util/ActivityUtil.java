// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;

public class ActivityUtil {
    public static void log(String msg) { Log.d("HippoSdk", msg); }

    public static void showPopup(Context c, int icon, String msg) { Toast.makeText(c, msg, Toast.LENGTH_SHORT).show(); }

    public static Bitmap getAppIcon(Context c) {
        Drawable d = c.getApplicationInfo().loadIcon(c.getPackageManager());
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** The SDK user account; there is none here. */
    public static String getAccountId(Context c) { return ""; }

    public static String getUserId(Activity a) { return ""; }

    public static String getPackageName(Context c) { return c.getPackageName(); }

    public static String getProcessName(Context c) { return android.app.Application.getProcessName(); }

    public static boolean isAppInstalled(Context c, String pkg) {
        return pkg != null && c.getPackageManager().getLaunchIntentForPackage(pkg) != null;
    }

    /** Usage access is not granted here, so the top app is unknown. */
    public static String getTopPackageName(Context c) { return ""; }

    public static String getAppLabel(Context c, String pkg) {
        try {
            return String.valueOf(c.getPackageManager().getApplicationLabel(c.getPackageManager().getApplicationInfo(pkg, 0)));
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean fileExists(String path) { return new File(path).exists(); }

    public static String getFileName(String url) { return url.substring(url.lastIndexOf('/') + 1); }

    public static void setSpanText(Context c, TextView v, String text, int start, int end, int color, float size) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(color), start, end, 0);
        s.setSpan(new RelativeSizeSpan(size), start, end, 0);
        v.setText(s);
    }

    /** Window set-up of the SDK screens: the default window is kept here. */
    public static void setupWindow(Activity a) {}
}
