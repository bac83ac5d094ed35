// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.utils;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.video.EvvitraRewardViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import java.util.List;
import java.util.Map;

public class EvvitraMultUtils {
    public static boolean getEvvitraIsRecord(String flag) { return false; }
    public static boolean getEvvitraNeedRequest(String flag) { return false; }
    public static boolean getEvvitraNeedShow(String flag) { return false; }
    public static boolean getEvvitraNeedClick(String flag) { return false; }
    public static List<String> getMulReplaceSt(List<String> urls, Map<String, View> map) { return urls; }
    public static boolean isSplashNotReady(MulAdData.DataBean d, Activity a, String id, ViewGroup c, EvvitraSplashViewListener l) { return d == null || a == null || c == null; }
    public static boolean isBannerNotReady(MulAdData.DataBean d, Activity a, String id, ViewGroup c, EvvitraBannerViewListener l) { return d == null || a == null || c == null; }
    public static boolean isSpotNotReady(MulAdData.DataBean d, Activity a, String id, EvvitraSpotViewListener l) { return d == null || a == null; }
    public static boolean isNativeNotReady(MulAdData.DataBean d, Activity a, String id, EvvitraNativeViewListener l) { return d == null || a == null; }
    public static boolean isVideoNotReady(MulAdData.DataBean d, Activity a, String id, EvvitraRewardViewListener l) { return d == null || a == null; }
    @SafeVarargs
    public static void submitMulADBehavior(MonitorEvent e, List<String>... urls) {}
    public static void submitMulADRequest(String flag, String mriid, String padMriid, List<String> ads, List<String> urls, List<String> padUrls) {}
    public static void submitMulADShow(String flag, String mriid, String padMriid, List<String> ads, List<String> urls, List<String> padUrls) {}
    public static void submitMulADClick(String flag, String mriid, String padMriid, List<String> urls, List<String> padUrls) {}
    public static void submitMulADCallback(String flag, String mriid, String padMriid, List<String> urls, List<String> padUrls) {}
}
