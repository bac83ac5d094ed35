/*
 * Loads and shows an interstitial through UnifiedInterstitialAD, using the same adState and
 * mShowType scheme as the banner helper. The ids are fixed in the constructor. Each loadAd
 * destroys the previous ad, builds a new one with an anonymous listener and starts loading. showAd
 * defers while a load is running, shows a loaded ad, and otherwise reloads. Closing the ad also
 * triggers a fresh load.
 */
package com.talrario.gdtfit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.report.gamemoneysdk_sdk_ad_action;
import com.cmcm.cmgame.utils.DeviceUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class GDTUnifiedInterstitialAD {
    public String mAppId;
    public String codeId;
    public String gameName;
    /**
     * Replaced on every loadAd that passes the id check.
     */
    public UnifiedInterstitialAD interstitialAd;
    /**
     * 显示模式 : 0.未知 1.立即显示 2.数据加载好后显示 3.隐藏
     */
    public int mShowType = 3;
    /**
     * adState : 0.未知 1.数据加载中 2.数据加载完毕 3.数据加载失败
     */
    public int adState;
    public Activity mActivity;

    /**
     * The ids are set only here, so every load for this object uses the same app and code id.
     */
    public GDTUnifiedInterstitialAD(Activity activity, String appId, String codeId, String gameName) {
        mActivity = activity;
        mAppId = appId;
        this.codeId = codeId;
        this.gameName = gameName;
    }

    /**
     * The ad is destroyed but the reference is kept.
     */
    public void destroy() {
        mActivity = null;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public final void reportEvent(byte actionId) {
        new gamemoneysdk_sdk_ad_action().report(gameName, codeId, "", actionId,
                "\u6e38\u620f\u5185\u63d2\u5c4f", gameName, "\u6a21\u677f\u63d2\u5c4f", "\u4f18\u91cf\u6c47");
    }

    public void loadAd() {
        Log.i("gamesdk_gdtInter2", "loadAd");
        // Empty ids return before adState changes, so showAd keeps seeing the old state.
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(codeId)) {
            Log.i("gamesdk_gdtInter2", "loadAd param error and mAppId: " + mAppId + " mCodeId: " + codeId);
            return;
        }
        // The old ad is destroyed first, so only the newest one delivers callbacks.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        interstitialAd = new UnifiedInterstitialAD(mActivity, mAppId, codeId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Log.i("gamesdk_gdtInter2", "onADReceive");
                adState = 2;
                // Shows the ad only if showAd was called during the load and set mShowType to 2.
                if (mShowType == 2) {
                    showAd();
                }
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onNoAD(AdError error) {
                Log.i("gamesdk_gdtInter2", String.format("Inter2 onNoAD，adPostId = %s, eCode = %d, eMsg = %s", codeId,
                        error.getErrorCode(), error.getErrorMsg()));
                // State 3 makes the next showAd start a reload instead of showing.
                adState = 3;
                reportEvent((byte) 21);
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
                Log.i("gamesdk_gdtInter2", "onADClicked");
                reportEvent((byte) 2);
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                Log.i("gamesdk_gdtInter2", "onADClosed");
                DeviceUtils.j(mActivity);
                DeviceUtils.k(mActivity);
                // The reload after closing prepares a fresh ad for the next showAd.
                loadAd();
            }

            @Override
            public void onVideoCached() {

            }
        });
        // Set before loadAD so any showAd during the load defers rather than showing an empty ad.
        adState = 1;
        interstitialAd.loadAD();
    }

    /**
     * 展示插屏广告
     */
    public boolean showAd() {
        // Returns true without showing; onADReceive will call showAd once the load finishes.
        if (adState == 1) {
            mShowType = 2;
            return true;
        }
        // A loaded ad (state 2) is shown and exposure code 1 is reported after show returns; an
        // exception yields false.
        if (interstitialAd != null && adState != 3) {
            try {
                mShowType = 1;
                interstitialAd.show();
                reportEvent((byte) 1);
                Log.i("gamesdk_gdtInter2", "showAd success");
                return true;
            } catch (Exception e) {
                Log.e("gamesdk_gdtInter2", "showAd: ", e);
                return false;
            }
        }
        // With no ad or a failed load, the method starts a new load and returns false.
        mShowType = 3;
        loadAd();
        return false;
    }

}
