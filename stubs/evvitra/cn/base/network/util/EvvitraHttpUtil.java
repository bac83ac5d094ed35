// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.network.util;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class EvvitraHttpUtil {
    public static <T> void loadMulAd(Context c, boolean mammut, String slotId, String appId, int adType, Class<T> cls, EvvitraNetCallBack<T> cb) { fail(cb); }
    public static <T> void loadEvvitraRule(Context c, Class<T> cls, EvvitraNetCallBack<T> cb) { fail(cb); }
    public static void submitNewsBehavior(String url) {}
    private static void fail(EvvitraNetCallBack<?> cb) { new Handler(Looper.getMainLooper()).post(() -> cb.onFail(-1, "no network")); }
}
