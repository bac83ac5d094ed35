/*
 * Wraps a UnifiedBannerView so a banner can be loaded and then shown in one container.
 * requestBanner stores the ids, builds a fresh view with this object as its listener and starts
 * the load. The listener callbacks keep adState current and send reports. showAd reads adState:
 * while a load is running it sets mShowType to 2 so onADReceive shows the banner later, after a
 * failure it starts a new load, and otherwise it puts the view into the container. hideAd empties
 * and hides the container.
 */
package com.talrario.gdtfit;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.cmcm.cmgame.report.gamemoneysdk_sdk_ad_action;
import com.cmcm.cmgame.utils.GameAdUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GDTBannerAd implements UnifiedBannerADListener {

    /**
     * 显示模式 : 0.未知 1.立即显示 2.数据加载好后显示 3.隐藏
     */
    public int mShowType = 3;
    /**
     * adState : 0.未知 1.数据加载中 2.数据加载完毕 3.数据加载失败
     */
    public int adState;
    public String mAppId;
    public String codeId;
    public String gameName;
    public String mGameId;
    /**
     * Replaced on every request that passes the id check, so it stays null until such a request
     * has run.
     */
    public UnifiedBannerView bannerView;
    public Activity mActivity;
    public ViewGroup mAdContainer;

    /**
     * The container may be null; showAd then returns false and hideAd does nothing.
     */
    public GDTBannerAd(Activity activity, ViewGroup adContainer) {
        mActivity = activity;
        mAdContainer = adContainer;
    }

    /**
     * Setting mShowType to 3 means an onADReceive that arrives later will not put the banner back
     * on screen.
     */
    public void hideAd() {
        if (mAdContainer != null) {
            mAdContainer.setVisibility(View.GONE);
            mAdContainer.removeAllViews();
            mShowType = 3;
        }
    }

    /**
     * 请求广告
     */
    public void requestBanner(String appId, String codeId, String gameName, String gameId) {
        Log.i("gamesdk_gdtBanner", "loadAd");
        mAppId = appId;
        this.codeId = codeId;
        this.gameName = gameName;
        this.mGameId = gameId;
        // With an empty id the method returns before adState changes, so adState keeps its old
        // value and no callback will follow.
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(this.codeId)) {
            Log.i("gamesdk_gdtBanner", "loadAd param error and mAppId: " + mAppId + " mCodeId: " + this.codeId);
            return;
        }
        // Set before the load starts, so a showAd call during the load defers instead of adding a
        // view that is not ready.
        adState = 1;
        // The previous view is destroyed before the reference is replaced, so only the newest view
        // receives callbacks.
        if (bannerView != null) {
            bannerView.destroy();
        }
        bannerView = new UnifiedBannerView(mActivity, mAppId, this.codeId, this);
        bannerView.loadAD();
    }

    public void destroy() {
        mActivity = null;
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    /**
     * A new reporter is created for each call; it sends the game name, code id and the given
     * action code with fixed labels.
     */
    public final void reportEvent(byte actionId) {
        new gamemoneysdk_sdk_ad_action().report(gameName, codeId, "", actionId,
                "\u6a21\u677fbanner", gameName, "\u6a21\u677fbanner", "\u4f18\u91cf\u6c47");
    }

    /**
     * Repeats the last request with the stored ids; showAd uses it to retry after a failed load.
     */
    public final void loadAd() {
        requestBanner(mAppId, codeId, gameName, mGameId);
    }

    /**
     * 展示Banner
     */
    public boolean showAd() {
        if (mAdContainer == null) {
            mShowType = 3;
            return false;
        }
        // Returns true although nothing is visible yet; onADReceive sees mShowType 2 and calls
        // showAd again.
        if (adState == 1) {
            mShowType = 2;
            return true;
        } else if (adState == 3) {
            mShowType = 3;
            loadAd();
            return false;
        }
        // Reached when adState is 0 or 2; any exception from adding the view is logged and the
        // method returns false.
        try {
            mShowType = 1;
            mAdContainer.removeAllViews();
            // bannerView 由loadAd时获得
            mAdContainer.addView(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mAdContainer.setVisibility(View.VISIBLE);
            Log.i("gamesdk_gdtBanner", "showAd success");
            return true;
        } catch (Exception e) {
            Log.e("gamesdk_gdtBanner", "showAd: ", e);
        }
        return false;
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i("gamesdk_gdtBanner", String.format("Banner onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(), error.getErrorMsg()));
        // State 3 makes the next showAd start a reload.
        adState = 3;
        reportEvent((byte) 21);
    }

    @Override
    public void onADClicked() {
        Log.i("gamesdk_gdtBanner", "onADClicked");
        reportEvent((byte) 2);
        // Clicks, closes and exposures each notify GameAdUtils with the game id and their own
        // third code (2, 3 and 1).
        GameAdUtils.notifyAdCallback(mGameId, 2, 2, "\u4f18\u91cf\u6c47");
    }

    @Override
    public void onADCloseOverlay() {
        Log.i("gamesdk_gdtBanner", "onADCloseOverlay");
    }

    @Override
    public void onADClosed() {
        Log.i("gamesdk_gdtBanner", "onADClosed");
        GameAdUtils.notifyAdCallback(mGameId, 2, 3, "\u4f18\u91cf\u6c47");
    }

    @Override
    public void onADExposure() {
        Log.i("gamesdk_gdtBanner", "onADExposure");
        reportEvent((byte) 1);
        GameAdUtils.notifyAdCallback(mGameId, 2, 1, "\u4f18\u91cf\u6c47");
    }

    @Override
    public void onADLeftApplication() {
        Log.i("gamesdk_gdtBanner", "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay() {
        Log.i("gamesdk_gdtBanner", "onADOpenOverlay");
    }

    @Override
    public void onADReceive() {
        Log.i("gamesdk_gdtBanner", "onADReceiv");
        // The deferred display happens only if showAd asked for it; after hideAd, mShowType is 3
        // and the banner stays out of view.
        adState = 2;
        if (mShowType == 2) {
            showAd();
        }
    }

}
