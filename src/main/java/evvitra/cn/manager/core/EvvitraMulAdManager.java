/*
 * A lazily created singleton that sets up the ad components for an Application through chained
 * calls. init stores the Application and sets up EvvitraBaseADManager with two strings from
 * AdListChecker, then EvvitraCnManager. setAppid, setTcAppId and setTid pass IDs to the base
 * manager, the Meishu AdSdk and EvvitraTTManager. Each step catches and logs its own failures, so
 * one component failing does not stop the rest. setTcAppId and setTid use the Application stored
 * by init, so init should run first.
 */
package evvitra.cn.manager.core;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.meishu.sdk.core.AdSdk;

import evvitra.cn.ad.core.EvvitraCnManager;
import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.manager.util.AdListChecker;
import evvitra.cn.tt.EvvitraTTManager;

/**
 * Description:内容聚合管理类
 */
public class EvvitraMulAdManager {
    /**
     * Set by init and passed to AdSdk and EvvitraTTManager; it is null until init runs.
     */
    public Application application;
    //单例对象
    public static EvvitraMulAdManager instance;

    /**
     * 获取单例
     *
     * @return
     */
    public static synchronized EvvitraMulAdManager getInstance() {
        // The instance is created on first use; the method is synchronized so concurrent first
        // calls create only one.
        if (instance == null) {
            instance = new EvvitraMulAdManager();
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param application
     * @return
     */
    public EvvitraMulAdManager init(Application application) {
        this.application = application;
        // Base setup and EvvitraCnManager each have their own try, so a failure in one still lets
        // the other run. Throwable is caught, so an Error such as NoClassDefFoundError is only
        // logged.
        try {
            EvvitraBaseADManager.getInstance().init(application);
            EvvitraBaseADManager.getInstance().setExistString(AdListChecker.getExistString(application));
            EvvitraBaseADManager.getInstance().setThreeExistString(AdListChecker.getThreeExistString(application));
        } catch (RuntimeException e) {
            AppUtil.log("EvvitraMulAdManager", "base=" + e.toString());
        } catch (Throwable throwable) {
            Log.e("EvvitraMulAdManager", "base+" + throwable.toString());
        }
        try {
            EvvitraCnManager.getInstance().init(application);
        } catch (RuntimeException e) {
            AppUtil.log("EvvitraMulAdManager", "C:" + e.toString());
        } catch (Throwable throwable) {
            Log.e("EvvitraMulAdManager", "C+" + throwable.toString());
        }
        // Returns the static instance, the same object when it was obtained through getInstance.
        return instance;
    }

    /**
     * 设置appId
     *
     * @param appId
     * @return
     */
    public EvvitraMulAdManager setAppid(String appId) {
        // An empty appId is only logged and is not passed to the base manager.
        if (TextUtils.isEmpty(appId)) {
            Log.e("EvvitraMulAdManager", "appId is null");
        } else {
            try {
                EvvitraBaseADManager.getInstance().setAppId(appId);
            } catch (RuntimeException e) {
                AppUtil.log("EvvitraMulAdManager", "B:" + e.toString());
            } catch (Throwable throwable) {
                Log.e("EvvitraMulAdManager", "B+" + throwable.toString());
            }
        }
        return instance;
    }

    /**
     * 设置 AdSdk 的 appId
     *
     * @param appId
     * @return
     */
    public EvvitraMulAdManager setTcAppId(String appId) {
        try {
            // An empty appId leaves AdSdk untouched. Otherwise debug mode is set, AdSdk is
            // initialised with the stored Application, and download mode is set to 0. Only
            // Exception is caught here, so an Error from AdSdk reaches the caller.
            if (!TextUtils.isEmpty(appId)) {
                AdSdk.setDebug(true);
                AdSdk.init(application, appId, false, true);
                AdSdk.setDownloadMode(0);
            }
        } catch (Exception throwable) {
            Log.e("ADManager", "Throwable+" + throwable.toString());
        }
        return instance;
    }

    /**
     * 设置tid
     *
     * @param tid
     * @return
     */
    public EvvitraMulAdManager setTid(String tid) {
        // An empty tid is only logged, and EvvitraTTManager is not initialised.
        if (TextUtils.isEmpty(tid)) {
            Log.e("EvvitraMulAdManager", "tid is null");
        } else {
            try {
                // This passes the Application stored by init, which is null if init has not run.
                EvvitraTTManager.getInstance().init(application, tid);
            } catch (RuntimeException e) {
                AppUtil.log("EvvitraMulAdManager", "T:" + e.toString());
            } catch (Throwable throwable) {
                Log.e("EvvitraMulAdManager", "T+" + throwable.toString());
            }
        }
        return instance;
    }
}
