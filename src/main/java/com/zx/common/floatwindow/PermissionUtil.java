package com.zx.common.floatwindow;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

public class PermissionUtil {

    /**
     * Probes by really adding and removing a zero-sized overlay view. Any exception, or a missing
     * WindowManager, counts as no permission.
     */
    public static boolean hasOverlayViewPermission(Context context) {
        try {
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                return false;
            } else {
                View view = new View(context);
                // The overlay window type depends on the SDK level, since TYPE_APPLICATION_OVERLAY
                // exists only from O.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(0, 0, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
                view.setLayoutParams(layoutParams);
                windowManager.addView(view, layoutParams);
                windowManager.removeView(view);
                return true;
            }
        } catch (Exception e) {
            LogUtil.logError("hasPermissionForO e:"+e.toString());
        }
        return false;
    }

    /**
     * Calls checkOp through reflection. Returns false below SDK 19, and on any reflection or call
     * failure.
     */
    public static boolean checkOpPermission(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
                int uid = Binder.getCallingUid();
                return ((Integer)AppOpsManager.class.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class}).invoke(appOpsManager, new Object[]{Integer.valueOf(24), Integer.valueOf(uid), context.getApplicationContext().getPackageName()})).intValue() == AppOpsManager.MODE_ALLOWED;
            }
        } catch (Exception e) { }
        return false;
    }

    /**
     * On SDK 26 the live overlay probe is used instead of Settings.canDrawOverlays. Below M the
     * app-ops check is used.
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return hasOverlayViewPermission(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            return checkOpPermission(context);
        }
    }
}
