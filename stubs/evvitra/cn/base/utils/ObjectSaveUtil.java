// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.utils;
import android.content.Context;

public class ObjectSaveUtil {
    public static void saveObject(Context c, String key, Object o) {}
    public static Object readObject(Context c, String key) { return null; }
}
