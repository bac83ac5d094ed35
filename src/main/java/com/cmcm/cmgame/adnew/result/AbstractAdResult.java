/*
 * Wraps one loaded ad (data) with its config and source, and tracks whether it has been bound,
 * shown, clicked and closed. bind() must run before show(), or show throws IllegalStateException.
 * Subclasses raise events through getOperationListener(), which returns an internal wrapper. The
 * wrapper forwards each event to the caller's listener and also records actions and game
 * callbacks. Show and click reports are sent at most once per result, while close is reported
 * every time.
 */
package com.cmcm.cmgame.adnew.result;

import android.app.Activity;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.cmgame.adnew.data.AdConfig;
import com.cmcm.cmgame.adnew.data.AdParams;
import com.cmcm.cmgame.adnew.listener.IAdOperationListener;
import com.cmcm.cmgame.adnew.source.AdSource;
import com.cmcm.cmgame.report.gamemoneysdk_sdk_ad_action;
import com.cmcm.cmgame.utils.GameAdUtils;

/**
 * 获取到的单个广告进行封装
 *
 */
public abstract class AbstractAdResult<T> {
    /**
     * Guards show(); it is set only by bind() and never cleared.
     */
    public boolean bound;
    public T data;
    public AdParams params;
    public AdConfig adConfig;
    public AdSource adSource;

    public boolean shown;
    public boolean clicked;
    public boolean closed;
    /**
     * Listener passed to bind(), possibly null; the wrapper checks it before each forward.
     */
    public IAdOperationListener listener;

    public AbstractAdResult(@NonNull T data, @NonNull AdConfig adConfig, @NonNull AdSource adSource) {
        this.data = data;
        this.adConfig = adConfig;
        this.adSource = adSource;
    }

    /**
     * 广告绑定中间态, 子类实现 data 与  adView 绑定
     * 如果有点击按钮,去绑定点击事件，外部不处理点击事件
     *
     * @param activity       act
     * @param params         参数
     * @param operationListener 广告绑定等状态的监听
     */
    @CallSuper
    public void bind(@NonNull Activity activity, @Nullable AdParams params,
                     @Nullable IAdOperationListener operationListener) {
        // The fields are stored before onBind runs, so subclass binding code can already read
        // params and the caller's listener.
        bound = true;
        this.params = params;
        this.listener = operationListener;
        onBind(activity, params, operationListener);
        // With the default isAutoReady(), the caller gets onAdReady(true) right after onBind
        // returns.
        if (isAutoReady()){
            getOperationListener().onAdReady(true);
        }
    }

    /**
     * Subclasses return false to fire onAdReady themselves, for example after rendering completes.
     */
    public boolean isAutoReady() {
        return true;
    }

    public abstract void onBind(@NonNull Activity activity, @Nullable AdParams params,
                                   @Nullable IAdOperationListener operationListener);

    /**
     * @return AdView
     */
    @Nullable
    public abstract View getView();


    /**
     * 展示广告
     *
     * @param activity act
     */
    @MainThread
    public final void show(Activity activity) {
        // Even show() on an unbound result throws, whatever the subclass does.
        if (!bound) {
            throw new IllegalStateException("call bindAd(……) first");
        }
        doShow(activity);
    }

    public abstract void doShow(Activity activity);

    @CallSuper
    public void destroy() {
    }

    /*=========================related to ad operation listener=======================*/
    public IAdOperationListener getOperationListener() {
        // Returns the internal wrapper, not the caller's listener, so subclass events also go
        // through reporting and deduplication.
        return operationListener;
    }

    /**
     * Wrapper created per instance at construction; bind() can replace its target listener, but
     * the wrapper itself stays the same.
     */
    public IAdOperationListener operationListener = new IAdOperationListener() {
        @Override
        public void onAdShown() {
            // A second onAdShown is dropped entirely, so both the caller and the reports see one
            // show; shown is set only after reporting.
            if (shown) {
                return;
            }
            if (listener != null) {
                listener.onAdShown();
            }
            reportShow();
            reportEvent(1);
            shown = true;
        }

        @Override
        public void onAdExposed() {
            if (listener != null) {
                listener.onAdExposed();
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
            // Every click reaches the caller, but the click action and event code 2 are reported
            // only on the first.
            if (!clicked) {
                reportClick();
                reportEvent(2);
            }
            clicked = true;
        }

        @Override
        public void onAdClosed() {
            // There is no guard here, so each close call forwards and reports event 3 again.
            closed  = true;
            if (listener != null) {
                listener.onAdClosed();
            }
            reportEvent(3);
        }

        @Override
        public void onAdReady(boolean success) {
            if (listener != null) {
                listener.onAdReady(success);
            }
        }
    };

    public final void reportShow(){
        reportAction((byte) 1);
    }

    public final void reportClick(){
        reportAction((byte) 2);
    }

    /**
     * The codes are 1 for show, 2 for click and 3 for close, sent with game id, config position
     * and source type.
     */
    public void reportEvent(int code) {
        GameAdUtils.notifyAdCallback(
                getGameId(),
                getPosition(),
                code,
                getSourceType());
    }

    //广告行为上报
    public void reportAction(byte action) {
        // The scene is passed in both scene positions of the report, and the second string
        // argument is always empty.
        gamemoneysdk_sdk_ad_action actionReport =  new gamemoneysdk_sdk_ad_action();
        actionReport.report(getScene(), getAdId(), "", action, getPageType(), getScene(), getAdType(), getPlatform());
    }

    //广告平台
    public String getPlatform(){
        return adConfig != null? adConfig.getPlatform() : "";
    };

    //广告平台上的id
    public String getAdId(){
        return adConfig != null? adConfig.getAdId() : "";
    };

    //广告样式
    public String getAdType(){
        return adConfig != null? adConfig.getAdType() : "";
    };

    //广告页面类型
    public String getPageType(){
        return adConfig != null? adConfig.getPageType() : "";
    };

    public String getSourceType(){
        return adSource != null? adSource.getSourceType() : null;
    };


    //接入方传递的游戏id
    public final String getGameId(){
        // This is empty until bind() is given non-null params.
        return params == null? "" : params.getGameId();
    };
    //接入方传递的场景
    public final String getScene(){
        return params != null? params.getScene() : "";
    };

    //广告id在配置表中的位置
    public final int getPosition(){
        // The slot index from the config is used for game callbacks; it falls back to 0 with no
        // config.
        return adConfig != null? adConfig.getPosition() : 0;
    };

}
