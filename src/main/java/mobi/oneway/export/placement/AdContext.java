package mobi.oneway.export.placement;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.PluginErrorType;
import mobi.oneway.export.util.ExceptionFormatter;
import mobi.oneway.export.c.MonitorCallbackWrapper;
import mobi.oneway.export.c.InteractiveCallbackWrapper;
import mobi.oneway.export.c.SplashCallbackWrapper;
import mobi.oneway.export.plugin.BaseAd;
import mobi.oneway.export.runtime.ErrorReporter;

/**
 * Holds one ad mode's plugin state for a placement: the loaded ad, its class loader and the
 * per-placement flag maps.
 */
public class AdContext {
    public String tag;
    public BaseAd ad;
    public ClassLoader pluginClassLoader;
    public Context context;
    public Map<String, Boolean> flags;
    public Map<String, Boolean> sessionFlags;
    public int mode;
    public String placementId;
    public long loadedAt;
    public long duration;

    /**
     * 广告加载状态
     */
    public boolean isAvailable(AdType adType) {
        switch (adType) {
            default:
                try {
                    if (ad != null) {
                        throw null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures are printed and reported to the diagnosis endpoint, and the method
                    // then returns false.
                    reportReflectError(e);
                }
                return false;
        }
    }


    /**
     * With no ad loaded, nothing is shown and no listener monitor is created. The same guard opens
     * every show method below.
     */
    public void showSplash(Activity activity, String placementId, ViewGroup zone, OWSplashAdListener mSplashListener, long timeoutMillis) {
        if (ad == null) {
            return;
        }
        if (mSplashListener != null) {
            // The monitor instance is not stored here.
            new SplashCallbackWrapper(mSplashListener, AdType.splash, placementId, mode);
        }
        wrapActivity(activity);
        throw null;
    }

    /**
     * 显示激励视频
     */
    public void showRewarded(Activity activity, String placementId, AdMonitor rewardedAdListener) {
        if (ad == null) {
            return;
        }
        //创建回调
        if (rewardedAdListener != null) {
            new MonitorCallbackWrapper(rewardedAdListener, AdType.rewarded, placementId, mode);
        }
        wrapActivity(activity);
        throw null;
    }

    /**
     * 显示半屏互动广告
     */
    public void showInteractive(Activity activity, String placementId,
                                OWInteractiveAdListener interactiveAdListener
    ) {
        if (ad == null) {
            return;
        }
        if (interactiveAdListener != null) {
            new InteractiveCallbackWrapper(interactiveAdListener, AdType.interactive, placementId, mode);
        }
        wrapActivity(activity);
        throw null;
    }

    /**
     * 显示插屏视频
     */
    public void showInterstitial(Activity activity, String placementId, AdMonitor interstitialAdListener) {
        if (ad == null) {
            return;
        }
        if (interstitialAdListener != null) {
            new MonitorCallbackWrapper(interstitialAdListener, AdType.interstitial, placementId, mode);
        }
        wrapActivity(activity);
        throw null;
    }

    public void showInterstitialImage(Activity activity, String placementId, AdMonitor interstitialAdListener) {
        if (ad == null) {
            return;
        }
        if (interstitialAdListener != null) {
            new MonitorCallbackWrapper(interstitialAdListener, AdType.interstitialimage, placementId, mode);
        }
        wrapActivity(activity);
        throw null;
    }

    /**
     * Sent under the reflect-method error type, with the formatted exception as the stack.
     */
    public final void reportReflectError(Exception e) {
        ErrorReporter.report(PluginErrorType.shell_error_reflectMethod, ExceptionFormatter.format(e));
    }

    public void putFlag(final String placementId, boolean flag) {
        flags.put(placementId, flag);
    }


    /**
     * An unknown placement is stored as false on its first read, so the key exists in the map
     * afterwards.
     */
    public boolean getFlag(final String placementId) {
        Boolean flag = flags.get(placementId);
        if (flag == null) {
            flag = new Boolean(false);
            putFlag(placementId,flag);
        }
        return flag;
    }


    public void putSessionFlag(final String placementId, boolean flag) {
        sessionFlags.put(placementId, flag);
    }

    /**
     * Same rules as getFlag, applied to the session map.
     */
    public boolean getSessionFlag(final String placementId) {
        Boolean value = sessionFlags.get(placementId);
        if(value == null){
            value = new Boolean(false);
            putSessionFlag(placementId,value);
        }
        return value;
    }


    public ClassLoader getPluginClassLoader() {
        return pluginClassLoader;
    }

    public String getTag() {
        return tag;
    }

    public int getMode() {
        return mode;
    }

    // mode 1 直接使用原 Activity，其余模式包装一层
    public final Activity wrapActivity(final Activity activity) {
        if (mode == 1) {
            return activity;
        }
        // The wrapper gets this context's placementId field, not the id passed to the show method.
        return new ActivityWrapper(activity, placementId, context);
    }

    public void release(AdType adType, String placementId) {
        if (ad != null) {
            throw null;
        }
    }

    public void reset(AdType adType, String placementId) {
        if (ad == null) {
            return;
        }
        // Both flags are cleared before the per-type handling, even for types that fall to
        // default.
        this.putFlag(placementId, false);
        this.putSessionFlag(placementId, false);
        switch (adType) {
            case rewarded:
                throw null;
            case interstitial:
                throw null;
            case interstitialimage:
                throw null;
            case interactive:
                throw null;
            default:
                break;
        }
    }

    public long getDuration() {
        if(ad !=null && duration == -1) {
            throw null;
        }
        return 0L;
    }

    public long getLoadedAt() {
        return loadedAt;
    }
}
