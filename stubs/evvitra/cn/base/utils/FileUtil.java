// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.utils;
import android.content.Context;

public class FileUtil {
    public static String getExternalStorageDirctory(Context c, String dir) { return c.getCacheDir() + "/" + dir + "/"; }
    public static void delAllFile(String path) {}
}
