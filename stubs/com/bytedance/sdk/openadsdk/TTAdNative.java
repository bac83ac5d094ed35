// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): not served by any registry. A reward video
// always loads; shown, it plays to the end and verifies the slot's reward. A splash ad loads and shows for three
// seconds (its skip label skips it). The other ad forms report no ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) { this.context = context; }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoCached();
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onRewardVideoAdLoad(new RewardVideo(slot));
            l.onRewardVideoCached();
        });
    }

    /** Shown: the video plays to its end, the reward is verified, then the user closes the ad. */
    private static final class RewardVideo implements TTRewardVideoAd {
        private final AdSlot slot;
        private TTRewardVideoAd.RewardAdInteractionListener l;

        RewardVideo(AdSlot slot) { this.slot = slot; }

        @Override
        public void setRewardAdInteractionListener(TTRewardVideoAd.RewardAdInteractionListener l) { this.l = l; }

        @Override
        public void showRewardVideoAd(Activity activity) {
            // With no listener set, showing does nothing. All four callbacks are posted together
            // and fire in one main-loop turn, with no playback in between and no chance to skip,
            // unlike Pangle, whose callbacks follow the real video.
            TTRewardVideoAd.RewardAdInteractionListener x = l;
            if (x == null) return;
            new Handler(Looper.getMainLooper()).post(() -> {
                x.onAdShow();
                x.onVideoComplete();
                x.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, "");
                x.onAdClose();
            });
        }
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

    /**
     * The timeout is ignored, and neither onTimeout nor onError is ever called here, unlike
     * Pangle, which reports a load that runs past the timeout.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener l, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> l.onSplashAdLoad(new Splash(context)));
    }

    /** Shows once its listener is set; times over after three seconds unless skipped first. */
    private static final class Splash implements TTSplashAd {
        private final FrameLayout view;
        private TTSplashAd.AdInteractionListener l;
        private boolean ended;

        Splash(Context context) {
            view = new FrameLayout(context);
            view.setBackgroundColor(Color.rgb(255, 152, 0));
            TextView skip = new TextView(context);
            skip.setText("跳过");
            skip.setTextColor(Color.WHITE);
            skip.setOnClickListener(v -> end(true));
            view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }

        @Override
        public View getSplashView() { return view; }

        @Override
        public void setSplashInteractionListener(TTSplashAd.AdInteractionListener l) {
            this.l = l;
            Handler h = new Handler(Looper.getMainLooper());
            h.post(() -> l.onAdShow(view, 0));
            h.postDelayed(() -> end(false), 3000);
        }

        private void end(boolean skipped) {
            if (ended || l == null) return;
            ended = true;
            if (skipped) l.onAdSkip(); else l.onAdTimeOver();
        }
    }
}
