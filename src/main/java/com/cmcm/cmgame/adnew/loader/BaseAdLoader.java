/*
 * Defines one step in a chain of ad loaders, each bound to a single AdConfig and linked to the
 * next through nextLoader. load() either runs the subclass's doLoad() or, when the ad id is empty,
 * falls through to the next loader. Subclass failures reported through the adListener proxy also
 * advance the chain and report. Only the last loader in the chain tells the caller's listener that
 * everything failed. Callers link loaders with setNextLoader before calling load() on the first
 * one.
 */
package com.cmcm.cmgame.adnew.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.cmgame.adnew.data.AdConfig;
import com.cmcm.cmgame.adnew.data.AdParams;
import com.cmcm.cmgame.adnew.listener.IAdLoadListener;
import com.cmcm.cmgame.adnew.result.AbstractAdResult;
import com.cmcm.cmgame.adnew.source.AdSource;
import com.cmcm.cmgame.common.log.GameLog;
import com.cmcm.cmgame.report.ReportHelper;
import com.cmcm.cmgame.report.gamemoneysdk_sdk_ad_action;
import com.cmcm.cmgame.utils.ThreadUtils;

import java.util.List;

/**
 * 封装子类单次广告加载的操作类
 */

public abstract class BaseAdLoader {
    public AdListenerProxy adListener;
    public AdParams adParams;
    public String adId;
    public String adType;
    /**
     * When true, loadNext() returns at once, so neither later loaders nor the final failure
     * callback run.
     */
    public boolean stopped; //是否被外部停掉
    /**
     * Set only by the proxy's onAdLoaded; nothing shown here reads it.
     */
    public boolean loaded; //是否已经加载到广告
    public AdConfig adConfig;
    public AdSource adSource;

    public Activity activity;

    public BaseAdLoader nextLoader;

    public Context appContext;

    /**
     * The constructor dereferences adConfig and activity at once, so neither may be null;
     * appContext holds the Application rather than the Activity.
     */
    public BaseAdLoader(@NonNull Activity activity, @NonNull AdConfig adConfig, AdSource adSource, @Nullable IAdLoadListener listener, @Nullable AdParams adParams) {
        this.activity = activity;
        this.appContext = activity.getApplication();
        adListener = new AdListenerProxy(listener);
        this.adParams = adParams;
        this.adSource = adSource;
        this.adId = adConfig.getAdId();
        this.adType = adConfig.getAdType();
        this.adConfig = adConfig;
    }

    /**
     * Subclasses should report results through this proxy, not the caller's listener, so that
     * chain advancing and reporting happen.
     */
    public class AdListenerProxy implements IAdLoadListener {
        public IAdLoadListener mAdListener;

        public AdListenerProxy(IAdLoadListener adListener) {
            mAdListener = adListener;
        }

        @Override
        public void onAdLoaded(List<AbstractAdResult<?>> adResults) {
            // The flag is set before forwarding, so it stays true even if the caller's callback
            // throws.
            loaded = true;
            // Any exception from the caller's onAdLoaded is swallowed so it cannot break the
            // loader.
            try {
                if (mAdListener != null) {
                    mAdListener.onAdLoaded(adResults);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onAdLoadFailed(String tag, int code, String msg) {
            // A failure is not forwarded to the caller here; it starts the next loader first, then
            // logs action 21 and the error.
            loadNext();
            reportDone();
            reportError(tag, code, msg);
        }
    }


    /**
     * The tag gets the page type appended: tag "load" with page type "banner" is reported as
     * "load-banner".
     */
    public void reportError(String tag, int code, String msg) {
        ReportHelper.reportError(tag + "-" + getPageType(), code, msg);
    }

    public void reportAction(byte action) {
        gamemoneysdk_sdk_ad_action actionReport = new gamemoneysdk_sdk_ad_action();
        actionReport
                .report(getScene(), adId, "", action, getPageType(), getScene(), adType, getPlatform());
    }

    /**
     * Final so every loader reports failure-driven completion with the same action code 21.
     */
    public final void reportDone() {
        reportAction((byte) 21);
    }

    public boolean isLogEnabled() {
        return true;
    }

    public void logLoad(String tag) {
        GameLog.log("gamesdk_AdLoader",
                String.format("%s, %s, %s, 广告类型：%s, adId:%s,", tag,
                        getPageType(), getSourceType(), adType, adId));
    }

    public void setNextLoader(BaseAdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public final String getPageType(){
        return adConfig != null? adConfig.getPageType() : "";
    };

    public String getSourceType(){
        return adSource != null? adSource.getSourceType() : null;
    };

    public abstract String getPlatform();

    /**
     * An empty or null adId skips straight to the next loader without calling doLoad().
     */
    public void load() {
        if (TextUtils.isEmpty(adId)) {
            loadNext();
            if (isLogEnabled()) {
                logLoad("load - 广告id 未设置 ");
            }
        } else {
            doLoad();
        }
    }
    public final String getScene() {
        return adParams != null ? adParams.getScene() : "";
    }

    public int getLoadAdCount() {
        return adParams != null ? adParams.getLoadAdCount() : 1 ;
    }

    public abstract void doLoad();

    /**
     * At the end of the chain, the failure goes through ThreadUtils.post to this last loader's own
     * caller listener, with tag "loadNext" and code 0.
     */
    public void loadNext() {
        if (stopped) {
            return;
        }
        if (nextLoader != null) {
            nextLoader.load();
        } else {
            // 没有下一个加载器时通知外部全部失败
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        if (adListener.mAdListener != null) {
                            adListener.mAdListener.onAdLoadFailed("loadNext", 0, "所有广告都加载失败了");
                        }
                    }
                }
            });

        }
    }

}
