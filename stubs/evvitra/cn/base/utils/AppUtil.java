// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.utils;
import android.content.Context;
import android.util.Log;

public class AppUtil {
    public static void log(String tag, String msg) { Log.d(tag, msg); }
    public static boolean isDebuggable(Context c) { return (c.getApplicationInfo().flags & 2) != 0; }
}
