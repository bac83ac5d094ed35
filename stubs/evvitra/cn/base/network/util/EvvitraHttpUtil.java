// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.network.util;
import android.content.Context;

public class EvvitraHttpUtil {
    public static <T> void loadMulAd(Context c, boolean mammut, String slotId, String appId, int adType, Class<T> cls, EvvitraNetCallBack<T> cb) { cb.onFail(-1, "no network"); }
    public static <T> void loadEvvitraRule(Context c, Class<T> cls, EvvitraNetCallBack<T> cb) { cb.onFail(-1, "no network"); }
    public static void submitNewsBehavior(String url) {}
}
