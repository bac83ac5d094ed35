// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.utils;

public class RequestListenerUtil {
    public static void setRequestListenerError(String adId, int code, String msg, Object listener) {}
}
