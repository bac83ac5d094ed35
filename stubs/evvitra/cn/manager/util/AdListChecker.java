// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.manager.util;
import android.content.Context;
import java.util.List;

public class AdListChecker {
    public static boolean isLast(List<?> list, int index) { return list == null || index >= list.size(); }
    public static String getExistString(Context c) { return ""; }
    public static String getThreeExistString(Context c) { return ""; }
}
