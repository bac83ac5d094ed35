// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.utils;
import android.content.Context;
import android.os.Build;

public class DeviceUtil {
    public static String getAndroidId(Context c) { return ""; }
    public static String getImei(Context c) { return ""; }
    public static String getMacAddress(Context c) { return ""; }
    public static String getUserAgent(Context c) { return ""; }
    public static String getManufacturer() { return Build.MANUFACTURER; }
    public static String getModel() { return Build.MODEL; }
    public static String getOsVersion() { return Build.VERSION.RELEASE; }
    public static boolean isTablet(Context c) { return false; }
    public static int[] getScreenSize(Context c) { return new int[]{c.getResources().getDisplayMetrics().widthPixels, c.getResources().getDisplayMetrics().heightPixels}; }
}
