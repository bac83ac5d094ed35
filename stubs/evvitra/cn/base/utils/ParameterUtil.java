// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.utils;
import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class ParameterUtil {
    public static Map<String, String> getNewsParameter(Context c, String adspaceId, int page) { return new HashMap<>(); }
}
