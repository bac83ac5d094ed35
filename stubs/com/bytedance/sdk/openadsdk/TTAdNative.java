// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): not served by any registry; loads report no ad.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoCached();
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        new Handler(Looper.getMainLooper()).post(() -> l.onError(-1, "no ad"));
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(java.util.List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(java.util.List<TTFeedAd> ads);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) {
        new Handler(Looper.getMainLooper()).post(() -> l.onError(-1, "no ad"));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) { loadNativeExpressAd(slot, l); }

    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        new Handler(Looper.getMainLooper()).post(() -> l.onError(-1, "no ad"));
    }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) { loadNativeExpressAd(slot, l); }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener l) { loadNativeExpressAd(slot, l); }

    public void loadSplashAd(AdSlot slot, SplashAdListener l, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> l.onError(-1, "no ad"));
    }
}
