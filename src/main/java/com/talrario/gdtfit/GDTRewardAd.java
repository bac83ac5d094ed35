/*
 * Loads and plays a rewarded video through RewardVideoAD and passes its callbacks to the
 * RewardAdListener given at show time and to event reports. requestAd stores the ids, creates the
 * RewardVideoAD with an anonymous listener the first time, and calls loadAD on each request.
 * showAd plays a video only if one is loaded, not yet shown and not close to expiry; otherwise it
 * reports and starts a new load. Closing a video also starts a load, so one is ready for the next
 * show.
 */
package com.talrario.gdtfit;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.ad.RewardAdListener;
import com.cmcm.cmgame.report.gamemoneysdk_sdk_ad_action;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class GDTRewardAd {
    public Activity mActivity;
    public RewardVideoAD rewardVideoAd;
    /**
     * Replaced on every showAd; each callback checks it for null, so events go to the most recent
     * listener, if any.
     */
    public RewardAdListener adListener;
    public String gameName;
    public String mAppId;
    public String codeId;
    public String mGameId;

    public GDTRewardAd(Activity activity) {
        mActivity = activity;
    }

    /**
     * Only the activity reference is cleared; rewardVideoAd is kept.
     */
    public void destroy() {
        mActivity = null;
    }

    public final void reportEvent(byte actionId) {
        new gamemoneysdk_sdk_ad_action().report(gameName, codeId, "", actionId,
                "\u6e38\u620f\u6fc0\u52b1\u89c6\u9891", gameName, "\u6fc0\u52b1\u89c6\u9891", "\u4f18\u91cf\u6c47");
    }

    /**
     * Repeats the request with the stored ids; used after a close and after a failed show.
     */
    public final void loadAd() {
        requestAd(mAppId, codeId, gameName, mGameId);
    }

    /**
     * 请求广告
     */
    public void requestAd(String appId, String codeId, String gameName, String gameId) {
        Log.i("gamesdk_gdtReward", "loadAd");
        mAppId = appId;
        this.codeId = codeId;
        this.gameName = gameName;
        this.mGameId = gameId;
        // Empty ids are reported with their own code and the method returns before any ad object
        // is created or loaded.
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(this.codeId)) {
            Log.i("gamesdk_gdtReward", "loadAd param error and mAppId: " + mAppId + " mCodeId: " + this.codeId);
            reportEvent((byte) 28);
            return;
        }

        // Built only once, so the ids from the first valid request stay in the ad even when later
        // requests pass different ones.
        if (rewardVideoAd == null) {
            rewardVideoAd = new RewardVideoAD(mActivity, mAppId, this.codeId, new RewardVideoADListener() {
                @Override
                public void onADClick() {
                    Log.i("gamesdk_gdtReward", "onADClick");
                    reportEvent((byte) 2);
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                }

                @Override
                public void onADClose() {
                    Log.i("gamesdk_gdtReward", "onADClose");
                    reportEvent((byte) 20);
                    if (adListener != null) {
                        adListener.onAdClose();
                    }
                    // Reloading on close gets a new video ready, since hasShown blocks replaying
                    // this one.
                    loadAd();
                }

                @Override
                public void onADExpose() {
                    Log.i("gamesdk_gdtReward", "onADExpose");
                    reportEvent((byte) 6);
                }

                @Override
                public void onADLoad() {
                    Log.i("gamesdk_gdtReward", "onADLoad");
                }

                @Override
                public void onADShow() {
                    Log.i("gamesdk_gdtReward", "onADShow");
                    reportEvent((byte) 1);
                    if (adListener != null) {
                        adListener.onAdShow();
                    }
                }

                @Override
                public void onError(AdError error) {
                    // codeId here is the parameter captured from the request that created the ad,
                    // not the current field.
                    Log.i("gamesdk_gdtReward", String.format("Reward onNoAD，adPostId = %s, eCode = %d, eMsg = %s", codeId, error.getErrorCode(), error.getErrorMsg()));
                    reportEvent((byte) 21);
                    if (adListener != null) {
                        adListener.onAdError();
                    }
                }

                @Override
                public void onReward() {
                    // The reward event is only reported; the listener is not called here.
                    reportEvent((byte) 23);
                }

                @Override
                public void onVideoCached() {
                    Log.i("gamesdk_gdtReward", "onVideoCached");
                }

                @Override
                public void onVideoComplete() {
                    Log.i("gamesdk_gdtReward", "onVideoComplete");
                    reportEvent((byte) 22);
                    if (adListener != null) {
                        // Completion is reported and also passed on to the listener.
                        adListener.Ja();
                    }
                }
            });
        }
        // Runs on every request, including the first, which creates the ad object.
        rewardVideoAd.loadAD();
    }

    /**
     * 展示激励视频
     */
    public boolean showAd(RewardAdListener listener) {
        // The listener is stored before the checks, so callbacks from the reload started by a
        // failed show still reach it.
        adListener = listener;
        if (adListener != null){
            adListener.A("\u4f18\u91cf\u6c47");
        }
        // Needs a video that was not shown and at least 1000 ms from expiry on the elapsedRealtime
        // clock: with expiry 50000 and now 49500, 49500 < 49000 fails and the show is skipped.
        if (rewardVideoAd != null && !rewardVideoAd.hasShown() && SystemClock.elapsedRealtime() < rewardVideoAd.getExpireTimestamp() - 1000) {
            try {
                rewardVideoAd.showAD();
                Log.i("gamesdk_gdtReward", "showAd success");
                return true;
            } catch (Exception e) {
                Log.e("gamesdk_gdtReward", "showAd: ", e);
            }
        }
        // Reached when there is no ad, it was already shown, it is near expiry, or showAD threw;
        // the failure is reported and a new load starts.
        reportEvent((byte) 4);
        loadAd();
        Log.i("gamesdk_gdtReward", "showAd fail");
        return false;
    }
}
