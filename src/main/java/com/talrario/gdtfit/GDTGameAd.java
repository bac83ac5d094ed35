/*
 * Implements the game SDK's IGameAd by routing reward, banner and interstitial calls to
 * GDTRewardAd, GDTBannerAd and GDTUnifiedInterstitialAD. The four-argument a must run first: it
 * stores the activity, game name and id, app id, code ids and banner container that the load
 * methods pass on. Each helper is created on its first load and reused afterwards; show methods
 * return false while their helper is null. Every load and show first checks isActivityUnavailable,
 * and za destroys and drops all helpers.
 */
package com.talrario.gdtfit;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;

import com.cmcm.cmgame.CmGameSdk;
import com.cmcm.cmgame.ad.IGameAd;
import com.cmcm.cmgame.ad.RewardAdListener;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

public class GDTGameAd implements IGameAd {
    public Activity mActivity;
    public String interstitialCodeId;
    public String bannerCodeId;
    public String rewardCodeId;
    public String nativeCodeId;
    public String mAppId;
    public String gameName;

    public GDTRewardAd rewardAd;
    public GDTBannerAd bannerAd;
    public GDTUnifiedInterstitialAD interstitialAd;
    public String mGameId;
    public ViewGroup bannerContainer;

    /**
     * Activity.isDestroyed exists only from API 17, so older devices check just null and
     * isFinishing.
     */
    public final boolean isActivityUnavailable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing();
        } else {
            return mActivity == null || mActivity.isFinishing();
        }
    }

    @Override
    public void a(Activity activity, GameInfo gameInfo, ViewGroup bannerAdContainer, ViewGroup gameAdContainer) {
        Log.i("gamesdk_GDTGameAd", "initAd");
        this.mActivity = activity;
        if (isActivityUnavailable()) {
            Log.i("gamesdk_GDTGameAd", "initAd error activity is null");
            return;
        }
        gameName = gameInfo.getName();
        mGameId = gameInfo.getGameId();
        mAppId = CmGameSdk.lp().fq().getAppId();
        rewardCodeId = CmGameSdk.lp().fq().Jp();
        bannerCodeId = CmGameSdk.lp().fq().Ep();
        nativeCodeId = CmGameSdk.lp().fq().Hp();
        interstitialCodeId = CmGameSdk.lp().fq().Ip();
        // The container is read only when the banner helper is first created, so a later call with
        // another container does not reach an existing helper.
        bannerContainer = bannerAdContainer;
    }

    @Override
    public void za() {
        Log.i("gamesdk_GDTGameAd", "destroyAd");
        mActivity = null;
        if (rewardAd != null) {
            rewardAd.destroy();
            rewardAd = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }


    @Override
    public void loadRewardAd() {
        Log.i("gamesdk_GDTGameAd", "loadRewardAd");
        if (isActivityUnavailable()) {
            Log.i("gamesdk_GDTGameAd", "loadRewardAd activity destroyed");
            return;
        }
        // The reward helper keeps the activity it was built with, even if a later a call supplies
        // a new one.
        if (rewardAd == null) {
            rewardAd = new GDTRewardAd(mActivity);
        }
        rewardAd.requestAd(mAppId, rewardCodeId, gameName, mGameId);
    }

    @Override
    public boolean a(RewardAdListener listener) {
        if (isActivityUnavailable()) {
            Log.i("gamesdk_GDTGameAd", "showRewardAd activity destroyed");
            return false;
        }
        // If no load has created the helper yet, the result is false and nothing is shown.
        boolean showRes = rewardAd != null && rewardAd.showAd(listener);
        Log.i("gamesdk_GDTGameAd", "showRewardAd and showRes: " + showRes);
        return showRes;
    }

    @Override
    public void db() {
        Log.i("gamesdk_GDTGameAd", "loadBannerAd");
        if (isActivityUnavailable()) {
            Log.i("gamesdk_GDTGameAd", "loadBannerAd activity destroyed");
            return;
        }
        if (bannerAd == null) {
            bannerAd = new GDTBannerAd(mActivity, bannerContainer);
        }
        bannerAd.requestBanner(mAppId, bannerCodeId, gameName, mGameId);
    }

    @Override
    public boolean kb() {
        Log.i("gamesdk_GDTGameAd", "showBannerAd");
        if (isActivityUnavailable()) {
            Log.i("gamesdk_GDTGameAd", "loadBannerAd activity destroyed");
            ob();
            return false;
        }
        // True is also returned while the banner is still loading, because GDTBannerAd then defers
        // the display.
        boolean showRes = bannerAd != null && bannerAd.showAd();
        Log.i("gamesdk_GDTGameAd", "showBannerAd and showRes: " + showRes);
        return showRes;
    }

    @Override
    public void ob() {
        Log.i("gamesdk_GDTGameAd", "hideBannerAd");
        if (bannerAd != null) {
            bannerAd.hideAd();
        }
    }

    @Override
    public void Yb() {
        Log.i("gamesdk_GDTGameAd", "loadInteractionAd");
        if (isActivityUnavailable()) {
            Log.i("gamesdk_GDTGameAd", "loadInteractionAd activity destroyed");
            return;
        }
        if (interstitialAd == null) {
            // The app and code ids are fixed when the helper is built, so later a calls with new
            // ids do not change an existing helper.
            interstitialAd = new GDTUnifiedInterstitialAD(mActivity, mAppId, interstitialCodeId, gameName);
        }
        interstitialAd.loadAd();
    }

    @Override
    public boolean showInteractionAd() {
        if (isActivityUnavailable()) {
            Log.i("gamesdk_GDTGameAd", "showInteractionAd activity destroyed");
            // A failed interstitial show on an unusable activity also hides the banner.
            ob();
            return false;
        }
        boolean showRes = interstitialAd != null && interstitialAd.showAd();
        Log.i("gamesdk_GDTGameAd", "showInteractionAd and showRes: " + showRes);
        return showRes;
    }

}
