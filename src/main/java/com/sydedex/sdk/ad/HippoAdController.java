/*
 * Lazily creates one shared controller whose entry points each register the caller's listener on
 * the shared HippoAdManager, then start an interstitial or video ad view. The manager holds one
 * listener of each kind, so registering replaces whatever an earlier call set.
 */
package com.sydedex.sdk.ad;

import android.app.Activity;

import com.sydedex.sdk.view.InterstitialAdView;
import com.sydedex.sdk.view.VideoAdView;

public class HippoAdController extends IAdController {
    public static HippoAdController instance;

    public static HippoAdController get() {
        // 双重校验锁模式
        if (instance == null) {
            // 只有第一次才会被执行
            synchronized (HippoAdController.class) {
                if (instance == null) {
                    instance = new HippoAdController();
                }
            }
        }

        return instance;
    }

    /**
     * The listener is registered before the view is shown, so a callback relayed by the manager
     * during showing already has a target.
     */
    public void showInterstitialAd(Activity activity, HippoAdListener adListener){
        HippoAdManager.getInstance(activity).setAdListener(adListener);
        InterstitialAdView.with(activity).show(activity.getFragmentManager());
    }
    /**
     * Replaces any earlier draw-video listener, so only the latest caller receives draw-video
     * events from then on.
     */
    public void showDrawVideoAd(Activity activity, HippoDrawVedioListener adListener){
        HippoAdManager.getInstance(activity).setDrawVideoListener(adListener);
        VideoAdView.with(activity).load("COIN_VIDEO_FEEDS",138);
    }

    /**
     * Shares VideoAdView with showDrawVideoAd but registers the separate video listener, so the
     * two ad kinds report to different callbacks.
     */
    public void showVideoAd(Activity activity, HippoVideoListener adListener){
        HippoAdManager.getInstance(activity).setVideoListener(adListener);
        VideoAdView.with(activity).load("COIN_VIDEO_EXIT",104);
    }
}
