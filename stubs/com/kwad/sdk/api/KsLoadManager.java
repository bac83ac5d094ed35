// Stand-in for part of the Kuaishou (kwad) ad SDK, which no registry serves.
package com.kwad.sdk.api;
import android.os.Handler;
import android.os.Looper;
import java.util.List;

public class KsLoadManager {
    public interface DrawAdListener {
        void onError(int code, String msg);
        void onDrawAdLoad(List<KsDrawAd> ads);
    }
    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<KsFeedAd> ads);
    }
    public interface NativeAdListener {
        void onError(int code, String msg);
        void onNativeAdLoad(List<KsNativeAd> ads);
    }
    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onRewardVideoResult(List<KsRewardVideoAd> ads);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }
    /**
     * Each load here posts onError(-1, "no ad") to the main looper and loadContentPage gives null,
     * unlike the SDK, which requests ads from its server.
     */
    private static void noAd(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
    public void loadDrawAd(KsScene scene, DrawAdListener l) { noAd(() -> l.onError(-1, "no ad")); }
    public void loadFeedAd(KsScene scene, FeedAdListener l) { noAd(() -> l.onError(-1, "no ad")); }
    public void loadNativeAd(KsScene scene, NativeAdListener l) { noAd(() -> l.onError(-1, "no ad")); }
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) { noAd(() -> l.onError(-1, "no ad")); }
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) { noAd(() -> l.onError(-1, "no ad")); }
    public KsContentPage loadContentPage(KsScene scene) { return null; }
}
