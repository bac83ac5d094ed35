// Stand-in for part of the Baidu mobads SDK, which no registry serves.
package com.baidu.mobads.rewardvideo;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {
    public interface RewardVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdFailed(String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
    }
    private final RewardVideoAdListener listener;
    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener l) { listener = l; }
    public static void setAppSid(String appSid) {}
    public void load() { new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad")); }
    /**
     * Always false here, as load only fails; Baidu's SDK gives true once a video has loaded.
     */
    public boolean isReady() { return false; }
    public void show() {}
    public void pause() {}
    public void resume() {}
}
