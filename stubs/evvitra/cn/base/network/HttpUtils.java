// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.network;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import evvitra.cn.base.network.util.HttpCallBack;
import java.util.Map;

public class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();
    public static HttpUtils getInstance() { return INSTANCE; }
    public void get(String url, Map<String, String> params, boolean json, HttpCallBack cb) { new Handler(Looper.getMainLooper()).post(() -> cb.onFail(-1, "no network", url)); }
    public void get(Context c, String tag, String url, Map<String, String> params, HttpCallBack cb) { get(url, params, true, cb); }
}
