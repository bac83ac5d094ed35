// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.draw;
import evvitra.cn.inter.javabean.NativeDrawAd;
import java.util.List;

public interface EvvitraDrawViewListener {
    default void onDrawExpressAdLoad(String adId, List<NativeDrawAd> ads) {}
    default void onDrawRequestFailed(String adId, int code, String msg) {}
    default void onEvvitraDrawViewLoad(List<?> ads) {}
    default void onEvvitraDrawError(String adId, int code, String msg) {}
}
