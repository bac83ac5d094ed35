/*
 * Runs a Sigmob splash ad behind the EvvitraBaseViewManager interface. The constructor reads the
 * app id, slot and key from primaryBean. When both app id and key are non-empty, it turns on the
 * debug flag, requests permissions through the activity and starts the shared WindAds SDK.
 * getSplash submits request tracking, builds a request with a five-second fetch delay and creates
 * a WindSplashAD in parentView, mapping its callbacks onto EvvitraSplashViewListener. The other
 * format overrides have empty bodies and never call their listeners.
 */
package evvitra.cn.sig;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

import java.util.List;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * Sigmob adapter on EvvitraBaseViewManager. In this class, only the splash format talks to the SDK.
 */
public class EvvitraSigViewUtils extends EvvitraBaseViewManager {
    public String slotId; // slotId
    /**
     * Always exactly "S_". Unlike slotKey in the video class, it does not include slotId.
     */
    public String slotPrefix; // 唯一key
    public Activity activity; // 传递过来的上下文
    public final String TAG = EvvitraSigViewUtils.class.getName();
    public MulAdData.DataBean primaryBean; // 主渠道
    public MulAdData.DataBean secondaryBean; // 副渠道


    /**
     * 构造函数
     *
     * @param activity                        上下文
     * @param primaryBean 主广告源
     * @param secondaryBean           备广告源
     */
    public EvvitraSigViewUtils(Activity activity, boolean isCacheData, MulAdData.DataBean primaryBean, MulAdData.DataBean secondaryBean) {
        // 上下文
        this.activity = activity;
        this.primaryBean = primaryBean;
        this.secondaryBean = secondaryBean;
        // Both activity and primaryBean are needed. Without either one, nothing is started and
        // slotId stays null, and that null reaches the splash request later.
        if (activity != null && primaryBean != null) {
            // adSDKAppId
            String appid = primaryBean.getAppid();// 推过来的appId
            // adSDKSlotId
            slotId = primaryBean.getSlotid();
            // key
            String appkey = primaryBean.getAppkey();
            // Permissions are requested only inside this check and before startWithOptions, so a
            // null or empty app id or key skips both steps.
            if (!TextUtils.isEmpty(appid) && !TextUtils.isEmpty(appkey)) {
                WindAds ads = WindAds.sharedAds();
                // 设置调试模式
                ads.setDebugEnable(EvvitraBaseADManager.isSDKDebug());
                // 请求权限
                WindAds.requestPermission(activity);
                // 初始化
                ads.startWithOptions(activity.getApplication(), new WindAdOptions(appid, appkey));
            }
        }

        slotPrefix =  "S_";
    }

    /**
     * The spot methods have empty bodies, so loading or showing a spot through this class never
     * calls its listener.
     */
    @Override
    public void loadSpot(int width, int height, EvvitraSpotViewListener evvitraViewListener) {
    }

    @Override
    public void showSpot(EvvitraSpotViewListener evvitraViewListener) {
    }

    /**
     * 开屏
     */
    @Override
    public void getSplash(ViewGroup parentView, TextView skip, int width, int height, boolean needStartDemoList,
                          EvvitraSplashViewListener evvitraViewListener) {
        // Tracking is submitted before the splash request is made, so it is sent whatever the load
        // outcome, but only when primaryBean is set.
        if (null != primaryBean) {
            List<String> primary = primaryBean.getReq_tracking(); // 主渠道请求上报
            List<String> secondary = secondaryBean == null ? null : secondaryBean.getReq_tracking(); // 辅渠道请求上报
            EvvitraMultUtils.submitMulADBehavior(null, primary, secondary);
        }
        // 开屏开始
        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest(
                slotId,
                null,
                null);
        // 设置 开屏等待时间（等待时间结束，自动关闭开屏广告） 单位秒
        splashAdRequest.setFetchDelay(5);
        // The WindSplashAD is not kept in a field, so this class holds no handle to it once
        // getSplash returns.
        new WindSplashAD(activity, parentView,
                splashAdRequest, new WindSplashADListener() {
            /**
             * 开屏广告数据数据加载成功
             */
            @Override
            public void onSplashAdLoadSuccess() {
            }

            /**
             * 开屏加载成功，调用展现
             */
            @Override
            public void onSplashAdSuccessPresentScreen() {
                // The caller learns of the splash only here, not on load success. None of these
                // callbacks null-checks evvitraViewListener, so it must be non-null.
                evvitraViewListener.splashShow();
            }

            /**
             * 开屏加载失败
             *
             * @param error
             */
            @Override
            public void onSplashAdFailToPresent(WindAdError error) {
                // An error code of 5002 yields "Sig Ad error_code=5002=error_msg=" followed by
                // error.toString().
                String msg = "Sig Ad error_code=" + error.getErrorCode() + "=error_msg=" + error.toString();
                evvitraViewListener.splashError(msg);
            }

            /**
             * 开屏广告点击
             */
            @Override
            public void onSplashAdClicked() {
                evvitraViewListener.splashClick();
            }

            /**
             * 开屏广告完成跳过
             */
            @Override
            public void onSplashAdDismiss() {
                // Fires when the splash is skipped or ends. This is the last callback the caller
                // gets for a splash that was shown.
                evvitraViewListener.splashDissmiss();
            }
        });
    }

    @Override
    public void getBannerView(ViewGroup mBannerViewContainer, int width, int height, EvvitraBannerViewListener evvitraBannerViewListener) {
    }

    @Override
    public void loadBannerView(int width, int height, EvvitraSplashViewListener evvitraViewListener) {
    }

    @Override
    public void showBannerView(ViewGroup mBannerViewContainer, EvvitraSplashViewListener evvitraViewListener) {
    }

    @Override
    public void getNative(int adnativetype, int width, EvvitraNativeViewListener evvitraViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {
    }

    @Override
    public void getNativeSelfRender(int adnativetype, int width, EvvitraNativeViewListener evvitraViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {
    }

    @Override
    public void loadContent(EvvitraContentViewListener evvitraViewListener) {
    }

    @Override
    public void getDraw(int adnativetype, int ordinal, int width, EvvitraDrawViewListener evvitraViewListener) {
    }

    /**
     * Empty, so pause and resume have no effect on a splash in progress.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

}
