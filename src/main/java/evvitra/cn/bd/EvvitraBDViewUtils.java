/*
 * Adapts the Baidu ad SDK to EvvitraBaseViewManager for banner, interstitial and splash ads, each
 * requested through a single get call that checks readiness, wires SDK callbacks to the caller's
 * listener, reports request tracking and then starts the ad. Every SDK failure goes to the base
 * class's getRequestFailedToNextAD with slotKey. Banner and splash containers also feed their
 * touch events to a shared MonitorEvent. Splash state is held in the active, splashShown and
 * splashFinished fields, which the SDK callbacks, onPause and onResume all update, so that the
 * close is reported and next(activity) runs after the splash ends. onDestroy releases whichever
 * SDK objects were created.
 */
package evvitra.cn.bd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.AppActivity;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;

import org.json.JSONObject;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * 百度联盟
 */

public class EvvitraBDViewUtils extends EvvitraBaseViewManager {

    private final String tag = EvvitraBDViewUtils.class.getName();

    private NativeResponse nativeResponse;
    private InterstitialAd spotAd;
    private AdView bannerView;
    private SplashAd splashAd;
    private BaiduNative baiduNative;

    /**
     * Receives every touch on the banner and splash containers. It is built at field
     * initialisation, so the null checks in the touch listeners pass unless the field is
     * reassigned.
     */
    private MonitorEvent monitorEvent = new MonitorEvent();
    private Activity activity;
    private MulAdData.DataBean dataBean;
    private String appId;
    private String slotId;
    private String slotKey;

    /**
     * The action bar theme and the https flag are static SDK settings, and they are applied again
     * each time an instance is built. A null data bean leaves the ids null and gives the slotKey
     * "B_null".
     */
    public EvvitraBDViewUtils(Activity activity, MulAdData.DataBean dataBean) {
        this.activity = activity;
        //设置APP主题
        AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_BLUE_THEME);
        //设置https
        AdSettings.setSupportHttps(true);
        this.dataBean = dataBean;
        if (dataBean != null) {
            this.appId = dataBean.getAppid();
            this.slotId = dataBean.getSlotid();
        }
        this.slotKey = "B_" + slotId;
    }

    /**
     * 获取信息流广告
     *
     * @param width
     * @param height
     * @param adNum
     */
    @Override
    public void getNative(int width, int height, EvvitraNativeViewListener adNum, NativeAdStatusChangeListener changeListener) {
        //TODO 获取原生
    }

    /**
     * 获取自渲染信息流广告
     *
     * @param width
     * @param height
     * @param listener
     */
    @Override
    public void getNativeSelfRender(int width, int height, final EvvitraNativeViewListener listener, NativeAdStatusChangeListener changeListener) {
        // TODO 获取自渲染
    }


    /**
     * Steps run in this order: readiness check, touch hook, AdView creation, app sid, listener,
     * request tracking, and last the addition to the container.
     */
    @Override
    public void getBannerView(final ViewGroup container, final int width, final int height, final EvvitraBannerViewListener listener) {
        //判断该缓存是否准备好
        if (EvvitraMultUtils.isBannerNotReady(dataBean, activity, slotKey, container, listener)) {
            return;
        }

        //添加监听器
        container.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the container and the ad still
                // handle the touch while monitorEvent only observes it.
                if (monitorEvent!=null){
                    monitorEvent.onTouch(event);
                }
                return false;
            }
        });

        bannerView = new AdView(activity, slotId);
        // The static app sid is set after the AdView is built and before it is added to the
        // container.
        AdView.setAppSid(activity, appId);
        // 设置监听器
        bannerView.setListener(new AdViewListener() {

            @Override
            public void onAdFailed(String arg0) {
                // Banner failures pass slotKey, code 50 and the SDK message to the base class.
                EvvitraBDViewUtils.this.getRequestFailedToNextAD(slotKey, 50, arg0);
            }

            @Override
            public void onAdClick(JSONObject arg0) {
                if (listener != null) {
                    listener.onClick(slotKey);
                }
            }

            @Override
            public void onAdClose(JSONObject arg0) {
                if (listener != null) {
                    listener.onClose(slotKey);
                }
            }

            @Override
            public void onAdSwitch() {
            }

            // The caller's onShow is driven by the ready callback. onAdShow below does nothing, so
            // no second show event is sent.
            @Override
            public void onAdReady(AdView adView) {
                if (listener != null) {
                    listener.onShow(slotKey);
                }
            }

            @Override
            public void onAdShow(JSONObject info) {
                /* 展示广告 */
            }
        });
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        container.addView(bannerView);
    }

    /**
     * baidu的插屏
     *
     * @param width
     * @param height
     * @param listener
     */
    @Override
    public void getSpot(int width, int height, final EvvitraSpotViewListener listener) {
        // Builds, loads and then shows an interstitial in one call, because onAdReady calls showAd
        // on the same spotAd.
        AppUtil.log(tag, "getSpot");
        //判断该缓存是否存在
        if (EvvitraMultUtils.isSpotNotReady(dataBean, activity, slotKey, listener)) {
            return;
        }
        spotAd = new InterstitialAd(activity, slotId);
        spotAd.setListener(new InterstitialAdListener() {
            @Override
            public void onAdReady() {
                // Readiness logs and shows the ad. The caller learns of a loaded ad through
                // onCacheSuccess and of its display through onAdPresent.
                AppUtil.log(tag, "spot back");
                spotAd.showAd(activity);
            }

            @Override
            public void onAdPresent() {
                if (listener != null) {
                    listener.onShow(slotKey);
                }
            }

            @Override
            public void onAdFailed(String arg0) {
                // Interstitial failures take the same base-class path as banner failures, with the
                // SDK message.
                EvvitraBDViewUtils.this.getRequestFailedToNextAD(slotKey, 50, arg0);
            }

            @Override
            public void onAdDismissed() {
                if (listener != null) {
                    listener.onClose(slotKey);
                }
            }

            @Override
            public void onAdClick(InterstitialAd arg0) {
                if (listener != null) {
                    listener.onClick(slotKey);
                }
            }

            @Override
            public void onAdExposed() {
            }

            // Only cache success is forwarded. onAdCacheFailed and onAdExposed send nothing to the
            // caller.
            @Override
            public void onAdCacheSuccess() {
                if (listener != null) {
                    listener.onCacheSuccess(slotKey);
                }
            }

            @Override
            public void onAdCacheFailed() {
            }
        });
        // The app sid is set after the listener is attached and before loadAd starts the request.
        InterstitialAd.setAppSid(activity, appId);
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        spotAd.loadAd();
    }

    @Override
    public void loadSpot(int width, int height, EvvitraSpotViewListener listener) {
    }

    @Override
    public void showSpot(EvvitraSpotViewListener listener) {
    }

    @Override
    public void loadBannerView(int width, int height, EvvitraSplashViewListener listener) {
    }

    @Override
    public void showBannerView(ViewGroup parent, EvvitraSplashViewListener listener) {
    }

    @Override
    public void loadSplash(int width, int height, TextView skipTxt, Class<?> cls, boolean isJump, EvvitraSplashViewListener listener) {
    }

    @Override
    public void showSplash(ViewGroup viewGroup) {
    }

    private EvvitraSplashViewListener splashListener;
    /**
     * Cleared by onPause, by a splash click and by a dismiss, and set back by onResume. onResume's
     * close check runs only while this is false.
     */
    private boolean active = true;
    /**
     * Set by onAdPresent and cleared by onAdDismissed. Because of this, onResume cannot repeat a
     * close that the dismiss callback has already reported.
     */
    private boolean splashShown = false;
    /**
     * Set by onAdDismissed and never reset in this class.
     */
    private boolean splashFinished = false;
    private boolean adLoaded = false;

    /**
     * 开屏
     *
     * @param container
     * @param spotAd
     */
    @Override
    public void getSplash(final ViewGroup container, TextView spotAd, final int width, final int height, boolean isJump, final EvvitraSplashViewListener listener) {
        // When the readiness check fails, nothing is created, no tracking is sent and
        // splashListener keeps its earlier value.
        if (EvvitraMultUtils.isSplashNotReady(dataBean, activity, slotKey, container, listener)) {
            return;
        }
        // The listener is kept in a field because onResume reports the close outside the SDK
        // callbacks.
        this.splashListener = listener;
        //添加监听器
        container.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (monitorEvent!=null){
                    monitorEvent.onTouch(event);
                }
                return false;
            }
        });
        SplashAdListener splashAdListener = new SplashAdListener() {
            @Override
            public void onAdDismissed() {
                AppUtil.log(tag, "splash close");
                // The close is reported here, so splashShown is cleared and onResume does not
                // report it again.
                splashFinished = true;
                active = false;
                splashShown = false;

                if (splashListener != null) {
                    splashListener.onSplashClosed(slotKey);
                }
                // next(activity) runs after the close has been reported, using the activity given
                // at construction.
                next(activity);

            }

            @Override
            public void onAdClick() {
                AppUtil.log(tag, "splash click");
                // A click clears active but leaves splashFinished untouched. A pause and resume
                // caused only by the click therefore reports no close.
                active = false;
                if (splashListener != null) {
                    splashListener.onSplashClicked(slotKey);
                }
            }


            @Override
            public void onAdFailed(String s) {
                AppUtil.log(tag, "splash=" + s);
                // Splash failures are logged and then passed to the base class with code 50.
                EvvitraBDViewUtils.this.getRequestFailedToNextAD(slotKey, 50, s);
            }


            @Override
            public void onAdPresent() {
                // 展示回调成功
                AppUtil.log(tag, "splash show" + slotKey);
                AppUtil.log(tag, "splash width=" + width);
                AppUtil.log(tag, "splash height=" + height);
                // width and height are only logged. This flag is the only state change on
                // presentation.
                splashShown = true;


            }


        };
        // Request tracking is sent before the SplashAd is built.
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }


        SplashAd.setAppSid(activity, appId);

        // The SplashAd is built last with the container and listener, and this method makes no
        // later load or show call.
        this.splashAd = new SplashAd(activity, container, splashAdListener, slotId, true);
    }

    @Override
    public void getDraw(int width, int height, int count, EvvitraDrawViewListener listener) {
    }

    @Override
    public void loadContent(EvvitraContentViewListener listener) {
    }

    /**
     * 销毁相关数据
     */
    @Override
    public void onDestroy() {
        // Each SDK object is destroyed only if it was created, after the base class cleanup has
        // run.
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (spotAd != null) {
            spotAd.destroy();
        }
        if (splashAd != null) {
            splashAd.destroy();
        }
        if (nativeResponse != null) {
            nativeResponse = null;
        }
        if (baiduNative != null) {
            baiduNative.destroy();
        }
        if (dataBean != null) {
            // Once dataBean is null, the tracking steps guarded by a dataBean check are skipped.
            dataBean = null;
        }
    }

    @Override
    public void onResume() {
        // active is cleared by onPause, a splash click or a dismiss. On the first resume after
        // that, close is reported and next(activity) is called only if the splash was both
        // presented and dismissed. Because onAdDismissed already does both and clears splashShown,
        // a resume after a shown and dismissed splash does not run them again. A resume after a
        // plain pause or a click reports nothing.
        if (!active) {
            active = true;
            if (splashShown && splashFinished) {
                if (splashListener != null) {
                    splashListener.onSplashClosed(slotKey);
                }
                next(activity);
            }
        }
    }

    @Override
    public void onPause() {
        // Clearing active makes the next onResume run its splash close check.
        active = false;
    }
}
