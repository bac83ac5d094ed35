/*
 * Connects one ad placement to the TTAdSdk library, loading banner, native feed, interstitial
 * ("spot"), splash and draw ads and passing their events to the program's listener interfaces.
 * Each get method checks readiness, sizes an AdSlot, submits request tracking, then calls the
 * matching TTAdNative load method. The load callback submits response tracking, attaches an
 * interaction listener and renders. Load and render failures go to the base manager's
 * getRequestFailedToNextAD or getSplashRequestFailedToNextAD. The instance fields are shared by
 * every ad type: adShown limits impression reporting, adClicked links a splash click to onResume,
 * and loadedAds keeps each loaded express ad for onDestroy.
 */
package evvitra.cn.tt;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawLoadListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.javabean.NativeAdStateData;
import evvitra.cn.inter.javabean.NativeDrawAd;
import evvitra.cn.inter.javabean.NativeFeedsData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.NativeExposuredCallback;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * One instance serves one adData entry and one activity. The base class supplies the fallback
 * calls and next(activity), which move control on after a failure or after a splash closes.
 */
public class EvvitraTtViewUtils extends EvvitraBaseViewManager {
    public final String logTag = EvvitraTtViewUtils.class.getName();
    /**
     * Supplies the slot id and the request, response, impression and click tracking lists; every
     * submit checks it for null first.
     */
    public MulAdData.DataBean adData;
    public String slotId;
    /**
     * Filled with raw touch events from the banner and splash containers. It is passed with click
     * tracking for banner, native, spot and splash; draw clicks pass null instead.
     */
    public MonitorEvent monitorEvent = new MonitorEvent();
    /**
     * Built as "T_" plus slotId, so a null slotId gives "T_null" by Java string concatenation.
     */
    public String trackId;
    /**
     * True only between a splash click and the next onResume, skip, time-over or new getSplash
     * call.
     */
    public boolean adClicked = false;
    public EvvitraSplashViewListener splashListener;
    /**
     * Never reset in this class, so after the first impression from any banner, native, spot or
     * splash ad, later onAdShow callbacks on this instance report nothing.
     */
    public boolean adShown = false;
    /**
     * Stays null unless the constructor received both an activity and adData; getDraw guards
     * against null here, and the other get methods return early through their readiness helpers.
     */
    public TTAdNative adNative;
    /**
     * Holds the latest single ad from a banner, native or spot load; each new load overwrites it.
     */
    public TTNativeExpressAd expressAd;
    public Activity activity;
    /**
     * Keeps every express ad this instance loaded, including ones later replaced in expressAd, so
     * onDestroy can release them all.
     */
    private final List<TTNativeExpressAd> loadedAds = new ArrayList<>();

    /**
     * Either argument may be null; in that case slotId and adNative stay null, and only trackId is
     * still set.
     */
    public EvvitraTtViewUtils(Activity activity, MulAdData.DataBean adData) {
        this.activity = activity;
        this.adData = adData;
        if (adData != null && activity != null) {
            this.slotId = adData.getSlotid();
            // Asks the SDK to request any permissions it needs, using the application, before
            // creating the TTAdNative bound to this activity.
            TTAdSdk.getAdManager().requestPermissionIfNecessary(activity.getApplication());
            adNative = TTAdSdk.getAdManager().createAdNative(activity);
        }
        // Set outside the null check, so trackId exists for callbacks and failure reports even
        // when setup was skipped.
        trackId = "T_" + slotId;
    }

    /**
     * Divides by display density and adds 0.5 before the int cast to round to the nearest whole
     * number. For example, 500 at density 3.0 gives 166.67 + 0.5 = 167.17, which becomes 167.
     * Without an activity the value is only truncated.
     */
    public int px2dip(float pxValue) {
        if (activity == null) {
            return (int) pxValue;
        }
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 加载Banner广告
     *
     * @param dpWidth           宽
     * @param dpHeight          高
     * @param bannerViewListener 监听事件
     */
    @Override
    public void getBannerView(final ViewGroup bannerContainer, int dpWidth, int dpHeight, final EvvitraBannerViewListener bannerViewListener) {
        // Returns early when the helper reports that adData, activity or the container is not
        // ready; the helper also receives the listener so it can report.
        if (EvvitraMultUtils.isBannerNotReady(adData, activity, trackId, bannerContainer, bannerViewListener)) return;
        // Records each touch into monitorEvent for later click tracking. Returning false leaves
        // the event unconsumed, so the ad view still gets it.
        bannerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (monitorEvent != null) {
                    monitorEvent.onTouch(event);
                }
                return false;
            }
        });

        // Defaults apply to each dimension on its own. For example, dpWidth 900, dpHeight 0 at
        // density 3.0 gives 300 by 150.
        int adWidth = 600;
        int adHeight = 150;
        if (dpWidth > 0) {
            adWidth = px2dip(dpWidth);
        }

        if (dpHeight > 0) {
            adHeight = px2dip(dpHeight);
        }
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .setImageAcceptedSize(adWidth, adHeight)
                .build();
        // Request tracking goes out before the load starts, with no touch data because nothing has
        // been clicked yet.
        if (adData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, adData.getReq_tracking());
        }
        //请求广告，调用Banner广告请求接口
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Clears whatever the container showed before handing the SDK error code to the
                // base class fallback.
                bannerContainer.removeAllViews();
                getRequestFailedToNextAD(trackId, code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list counts as a failed request, reported with code 16.
                if (ads == null || ads.size() == 0) {
                    getRequestFailedToNextAD(trackId, 16, "请求未获取到数据");
                    return;
                }
                if (adData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, adData.getResp_tracking());
                }
                // The slot asks for one ad, so only the first is used. It is also added to
                // loadedAds so a later load cannot orphan it.
                expressAd = ads.get(0);
                loadedAds.add(expressAd);
                if (expressAd != null && bannerViewListener != null) {
                    // Reports request success with -1 sizes before rendering, so success here does
                    // not mean the view is on screen yet.
                    bannerViewListener.onBannerRequestSuccess(trackId, -1, -1);
                }
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adData != null) {
                            EvvitraMultUtils.submitMulADBehavior(monitorEvent, adData.getClk_tracking());
                        }
                        if (bannerViewListener != null) {
                            bannerViewListener.onBannerClicked(trackId);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // The adShown flag is set inside the adData check, so without adData it
                        // stays false and the check runs again on the next show.
                        if (!adShown) {
                            if (adData != null) {
                                EvvitraMultUtils.submitMulADBehavior(null, adData.getImp_tracking());
                                adShown = true;
                            }

                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure is handled like a load failure and falls through to the
                        // next ad source.
                        getRequestFailedToNextAD(trackId, code, msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //返回view的宽高 单位 dp
                        bannerContainer.removeAllViews();
                        // The rendered view replaces the container contents, and only then does
                        // the listener hear of show success.
                        bannerContainer.addView(view);
                        if (bannerViewListener != null)
                            bannerViewListener.onBannerShowSuccess(trackId);
                    }
                });
                bindExpressAd(expressAd, false, bannerContainer);
                // The interaction listener is attached before render, so the render outcome
                // reaches onRenderSuccess or onRenderFail above.
                expressAd.render();
            }
        });
    }

    /**
     * Empty body; the banner is requested and placed in one step by getBannerView.
     */
    @Override
    public void loadBannerView(int dpWidth, int dpHeight, EvvitraSplashViewListener evvitraBannerViewListener) {

    }

    @Override
    public void showBannerView(ViewGroup bannerContainer, EvvitraSplashViewListener evvitraBannerViewListener) {
    }


    /**
     * banner 广告
     *
     * @param expressAdView
     * @param interactionType 交互类型
     * @param bannerContainer
     */
    private void bindExpressAd(TTNativeExpressAd expressAdView, boolean interactionType, ViewGroup bannerContainer) {
    }

    /**
     * Empty body; content ads are not loaded through this class.
     */
    @Override
    public void loadContent(EvvitraContentViewListener evvitraContentViewListener) {

    }

    /**
     * Unlike the banner, the native view is not placed into a container here. The rendered view is
     * handed to the listener, and download progress goes to the status listener.
     */
    @Override
    public void getNative(int dpWidth, int dpHeight, final EvvitraNativeViewListener nativeViewListener, final NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        // Returns early when the helper reports adData or activity is not ready.
        if (EvvitraMultUtils.isNativeNotReady(adData, activity, trackId, nativeViewListener)) return;
        final int adWidth;
        int adHeight;
        // Defaults of 640 by 320 are used for any dimension that is zero or negative.
        if (dpWidth <= 0) {
            adWidth = 640;
        } else {
            // Both the width and the height below go through px2dip, so the image size keeps one
            // unit.
            adWidth = px2dip(dpWidth);
        }
        if (dpHeight <= 0) {
            adHeight = 320;
        } else {
            adHeight = px2dip(dpHeight);
        }
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(adWidth, adHeight)
                .build();
        // Request tracking is submitted before the asynchronous load begins.
        if (adData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, adData.getReq_tracking());
        }
        //请求广告，调用feed广告异步请求接口
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                getRequestFailedToNextAD(trackId, code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Empty results fail with code 16, the same as in the other express flows.
                if (ads == null || ads.size() == 0) {
                    getRequestFailedToNextAD(trackId, 16, "请求未获取到数据");
                    return;
                }
                // Overwrites any earlier expressAd; loadedAds still keeps the older one for
                // onDestroy.
                expressAd = ads.get(0);
                loadedAds.add(expressAd);
                if (adData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, adData.getResp_tracking());
                }
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adData != null) {
                            EvvitraMultUtils.submitMulADBehavior(monitorEvent, adData.getClk_tracking());
                        }
                        if (nativeViewListener != null) {
                            nativeViewListener.onNativeClicked(trackId);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Show success and exposure are both reported from the first impression
                        // only, guarded by the shared adShown flag.
                        if (!adShown) {
                            if (adData != null) {
                                EvvitraMultUtils.submitMulADBehavior(null, adData.getImp_tracking());
                            }
                            if (nativeViewListener != null) {
                                nativeViewListener.onNativeShowSuccess(trackId);
                            }
                            if (nativeViewListener != null) {
                                nativeViewListener.onNativeExposure(trackId);
                            }
                            adShown = true;
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // Render failure goes to the same fallback path as a load error.
                        getRequestFailedToNextAD(trackId, code, msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //返回view的宽高 单位 dp
                        NativeFeedsData nativeFeedsData = new NativeFeedsData();
                        // The callback body is empty; exposure is reported from onAdShow instead.
                        NativeExposuredCallback nativeExposuredCallback = new NativeExposuredCallback() {
                            @Override
                            public void onNativeExposured() {
                            }
                        };
                        nativeFeedsData.setNativeExposuredCallback(nativeExposuredCallback);
                        nativeFeedsData.setNativeView(view);
                        // For native ads, request success arrives only after rendering, carrying
                        // the ready view inside NativeFeedsData.
                        if (nativeViewListener != null) {
                            nativeViewListener.onNativeRequestSuccess(trackId, nativeFeedsData);
                        }
                    }
                });

                // 4: 下载类广告
                if (expressAd.getInteractionType() == 4) {
                    //        创建TTAppDownloadListener对象
                    final TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
                        /**
                         * 下载中
                         */
                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                     String appName) {

                            if (nativeAdStatusChangeListener != null) {
                                // Progress is computed in long arithmetic before the int cast. For
                                // example, 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                                // 12,000,000 = 25. A total of zero reports 0 and avoids division
                                // by zero.
                                nativeAdStatusChangeListener.onAdStatusChange(new NativeAdStateData(trackId, 8195, 8197, totalBytes == 0 ? 0 : (int) (currBytes * 100 / totalBytes)));
                            }
                        }

                        /**
                         * 下载失败
                         * @param totalBytes  总字节
                         * @param currBytes 当前字节
                         * @param fileName 文件名
                         * @param appName  app名字
                         */
                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                            if (nativeAdStatusChangeListener != null) {
                                // Download failure reports progress 0. The first state code is the
                                // same as in the other download callbacks, and the second one
                                // differs per callback.
                                nativeAdStatusChangeListener.onAdStatusChange(new NativeAdStateData(trackId, 8195, 8198, 0));
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                            if (nativeAdStatusChangeListener != null) {
                                // Pause sends its own state code with progress 0.
                                nativeAdStatusChangeListener.onAdStatusChange(new NativeAdStateData(trackId, 8195, 8200, 0));
                            }
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            if (nativeAdStatusChangeListener != null) {
                                // Finish sends its own state code with progress 0 rather than 100.
                                nativeAdStatusChangeListener.onAdStatusChange(new NativeAdStateData(trackId, 8195, 8199, 0));
                            }
                        }

                        // Installation produces no status change for the listener.
                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onIdle() {
                            if (nativeAdStatusChangeListener != null) {
                                // Idle sends its own state code with progress 0.
                                nativeAdStatusChangeListener.onAdStatusChange(new NativeAdStateData(trackId, 8195, 8196, 0));
                            }
                        }

                    };

                    //        注册下载监听器
                    expressAd.setDownloadListener(downloadListener);
                }
                //        调用render发起渲染，渲染结果在ExpressAdInteractionListener的onRenderSuccess和onRenderFail回调中通知
                expressAd.render();
            }
        });

    }

    /**
     * Empty body; self-rendered native ads are not loaded through this class.
     */
    @Override
    public void getNativeSelfRender(int dpWidth, int dpHeight, EvvitraNativeViewListener evvitraNativeViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {

    }

    /**
     * Empty body; spot ads are loaded and shown together by getSpot.
     */
    @Override
    public void loadSpot(int dpWidth, int dpHeight, EvvitraSpotViewListener spotListener) {

    }

    @Override
    public void showSpot(EvvitraSpotViewListener spotListener) {

    }

    /**
     * Follows the native flow for sizing and tracking, but shows the rendered ad itself over the
     * activity.
     */
    @Override
    public void getSpot(int dpWidth, int dpHeight, final EvvitraSpotViewListener spotViewListener) {
        // Returns early when the helper reports adData or activity is not ready.
        if (EvvitraMultUtils.isSpotNotReady(adData, activity, trackId, spotViewListener)) return;
        int adWidth;
        int adHeight;
        // Defaults of 640 by 320 are used for any dimension that is zero or negative.
        if (dpWidth <= 0) {
            adWidth = 640;
        } else {
            // Both the width and the height below go through px2dip, so the image size keeps one
            // unit.
            adWidth = px2dip(dpWidth);
        }
        if (dpHeight <= 0) {
            adHeight = 320;
        } else {
            adHeight = px2dip(dpHeight);
        }
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(adWidth, adHeight)
                .build();
        // Request tracking is submitted before the asynchronous load begins.
        if (adData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, adData.getReq_tracking());
        }
        //请求广告，调用插屏广告请求接口
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                getRequestFailedToNextAD(trackId, code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Empty results fail with code 16.
                if (ads == null || ads.size() == 0) {
                    getRequestFailedToNextAD(trackId, 16, "请求未获取到数据");
                    return;
                }
                // Overwrites any earlier expressAd; loadedAds still keeps the older one for
                // onDestroy.
                expressAd = ads.get(0);
                loadedAds.add(expressAd);
                if (adData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, adData.getResp_tracking());
                }
                // This listener type adds onAdDismiss, which is how the spot close reaches the
                // caller.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adData != null) {
                            EvvitraMultUtils.submitMulADBehavior(monitorEvent, adData.getClk_tracking());
                        }
                        if (spotViewListener != null) {
                            spotViewListener.onSpotClicked(trackId);
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        if (spotViewListener != null) {
                            spotViewListener.onSpotClosed(trackId);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // The impression and show success are reported once per instance, through
                        // the shared adShown flag.
                        if (!adShown) {
                            if (adData != null) {
                                EvvitraMultUtils.submitMulADBehavior(null, adData.getImp_tracking());
                            }
                            if (spotViewListener != null) {
                                spotViewListener.onSpotShowSuccess(trackId);
                            }
                            adShown = true;
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // Render failure goes to the same fallback path as a load error.
                        getRequestFailedToNextAD(trackId, code, msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (spotViewListener != null) {
                            // Request success is reported only after rendering completes, again
                            // with -1 sizes.
                            spotViewListener.onSpotRequestSuccess(trackId, -1, -1, -1);
                        }
                        // The interstitial is shown right after rendering, over the activity given
                        // to the constructor.
                        expressAd.showInteractionExpressAd(activity);
                    }
                });
                // The listener is already attached, so the render outcome reaches it.
                expressAd.render();
            }
        });
    }


    /**
     * Stores the listener so onResume can close the splash after a click, and clears adClicked so
     * a click on an earlier splash cannot close this one.
     */
    @Override
    public void getSplash(final ViewGroup container, final TextView skip, int dpWidth, int dpHeight, boolean isFullHierarchy, final EvvitraSplashViewListener evvitraSplashViewListener) {
        // Returns early when the helper reports adData, activity or the container is not ready.
        if (EvvitraMultUtils.isSplashNotReady(adData, activity, trackId, container, evvitraSplashViewListener)) return;
        this.splashListener = evvitraSplashViewListener;
        adClicked = false;
        // Records touches into monitorEvent for click tracking. Returning false lets the splash
        // view still receive the events.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (monitorEvent != null) {
                    monitorEvent.onTouch(event);
                }
                return false;
            }
        });

        int adWidth;
        int adHeight;
        // Defaults of 1080 by 1920 are used for any dimension that is zero or negative.
        if (dpWidth <= 0) {
            adWidth = 1080;
        } else {
            // Both the width and the height below go through px2dip.
            adWidth = px2dip(dpWidth);
        }

        if (dpHeight <= 0) {
            adHeight = 1920;
        } else {
            adHeight = px2dip(dpHeight);
        }

//创建广告请求参数AdSlot,具体参数含义参考文档

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(adWidth, adHeight)
                .build();
        // Request tracking is submitted before the asynchronous load begins.
        if (adData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, adData.getReq_tracking());
        }
//请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Splash failures use the splash-specific fallback, which also receives the
                // activity.
                getSplashRequestFailedToNextAD(activity, trackId, code, message);
            }

            @Override
            public void onTimeout() {
                // Reached when loading exceeds the 2000 limit passed to loadSplashAd; it is
                // reported with code -1.
                getSplashRequestFailedToNextAD(activity, trackId, -1, "时间超时");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    // A null ad fails with code 16.
                    getSplashRequestFailedToNextAD(activity, trackId, 16, "请求未获取到数据");
                    return;
                }
                if (adData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, adData.getResp_tracking());
                }
                // Request success is reported before the view is attached.
                if (evvitraSplashViewListener != null) {
                    evvitraSplashViewListener.onSplashRequestSuccess(trackId, -1, -1);
                }

                //获取SplashView
                View view = ad.getSplashView();

                //将SplashView 添加到ViewGroup中
                container.removeAllViews();
                // The splash view replaces the container contents as soon as it loads, before the
                // interaction listener is set.
                container.addView(view);
                //设置开屏广告交互监听
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Setting the flag lets onResume close the splash and move on when the
                        // user returns from the click target.
                        adClicked = true;
                        if (adData != null) {
                            EvvitraMultUtils.submitMulADBehavior(monitorEvent, adData.getClk_tracking());
                        }
                        if (evvitraSplashViewListener != null) {
                            evvitraSplashViewListener.onSplashClicked(trackId);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (!adShown) {
                            if (skip != null) {
                                // The caller's skip TextView is hidden on the first impression
                                // only.
                                skip.setVisibility(View.GONE);
                            }
                            if (adData != null) {
                                EvvitraMultUtils.submitMulADBehavior(null, adData.getImp_tracking());
                            }
                            if (evvitraSplashViewListener != null) {
                                evvitraSplashViewListener.onSplashShowSuccess(trackId);
                            }
                            adShown = true;
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        // Cleared so a later onResume does not close the splash a second time.
                        adClicked = false;
                        if (evvitraSplashViewListener != null) {
                            // The skip close appends "skip" to the trackId, which sets it apart
                            // from the time-over close below.
                            evvitraSplashViewListener.onSplashClosed(trackId + "skip");
                        }
                        next(activity);
                    }

                    @Override
                    public void onAdTimeOver() {
                        // Cleared so a later onResume does not close the splash a second time.
                        adClicked = false;
                        if (evvitraSplashViewListener != null) {
                            evvitraSplashViewListener.onSplashClosed(trackId);
                        }
                        next(activity);
                    }
                });

            }


        }, 2000);
    }


    /**
     * Empty body; splash ads are loaded and shown together by getSplash.
     */
    @Override
    public void loadSplash(int dpWidth, int dpHeight, TextView evvitraSkipView, Class<?> activityClass, boolean isFullHierarchy, EvvitraSplashViewListener evvitraSplashViewListener) {

    }

    /**
     * Empty body; splash ads are loaded and shown together by getSplash.
     */
    @Override
    public void showSplash(ViewGroup container) {

    }

    /**
     * Uses no readiness helper. The sizes go to the SDK unconverted, and rendering of each ad
     * waits until the caller triggers its NativeDrawAd load listener.
     */
    @Override
    public void getDraw(int dpWidth, int dpHeight, int adCount, final EvvitraDrawViewListener evvitraDrawViewListener) {
        // The only guard here; a null adNative returns silently, and no listener is told.
        if (adNative == null) return;
        int adWidth = 1080;
        int adHeight = 1920;
        // The caller's size is used only if both values are positive. For example, 720 by 0 falls
        // back to 1080 by 1920. The image size stays fixed at 1080 by 1920.
        if (dpWidth > 0 && dpHeight > 0) {
            adWidth = dpWidth;
            adHeight = dpHeight;
        }

        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(adWidth, adHeight) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(1080, 1920)
                .build();
        if (adData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, adData.getReq_tracking());
        }
        //开始加载模板渲染信息流视频广告
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The fallback is triggered first, and the error is logged after it.
                getRequestFailedToNextAD(trackId, code, message);
                AppUtil.log(logTag, "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Empty results fail with code 16.
                if (ads == null || ads.size() == 0) {
                    getRequestFailedToNextAD(trackId, 16, "请求未获取到数据");
                    return;
                }
                // Response tracking is submitted once for the whole batch, not once per ad.
                if (adData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, adData.getResp_tracking());
                }
                final List<NativeDrawAd> nativeDrawAds = new ArrayList<>();
                AppUtil.log(logTag, "onNativeExpressAdLoad : " + ads.size());
                // Each ad is added to loadedAds so onDestroy releases it, even if the caller never
                // renders it.
                for (final TTNativeExpressAd ad : ads) {
                    loadedAds.add(ad);
                    ad.setCanInterruptVideoPlay(true);
                    final NativeDrawAd nativeDrawAd = new NativeDrawAd();
                    // Attaching the listener and calling render are deferred until the caller
                    // invokes this load listener, so an ad that is never triggered is never
                    // rendered.
                    nativeDrawAd.setEvvitraDrawLoadListener(new EvvitraDrawLoadListener() {
                        @Override
                        public void onNativeLoadListener() {
                            AppUtil.log(logTag, "onNativeLoadListener : 加载广告");
                            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int type) {
                                    AppUtil.log(logTag, "onAdClicked : " + type);
                                    if (adData != null) {
                                        // Draw clicks submit tracking without touch data.
                                        EvvitraMultUtils.submitMulADBehavior(null, adData.getClk_tracking());
                                    }
                                    // The listener is read from nativeDrawAd when each event
                                    // fires, so the caller may set it after receiving the list.
                                    if (nativeDrawAd.getDrawExpressViewListener() != null) {
                                        nativeDrawAd.getDrawExpressViewListener().onDrawClicked(trackId);
                                    }
                                }

                                @Override
                                public void onAdShow(View view, int type) {
                                    // Not guarded by adShown, so every draw impression submits
                                    // tracking.
                                    if (adData != null) {
                                        EvvitraMultUtils.submitMulADBehavior(null, adData.getImp_tracking());
                                    }
                                    if (nativeDrawAd.getDrawExpressViewListener() != null) {
                                        nativeDrawAd.getDrawExpressViewListener().onDrawShowSuccess(trackId);
                                    }
                                    AppUtil.log(logTag, "onRenderSuccess : " + type);
                                }

                                @Override
                                public void onRenderFail(View view, String msg, int code) {
                                    AppUtil.log(logTag, "onRenderFail : msg" + msg + "code:" + code);
                                    if (nativeDrawAd.getDrawExpressViewListener() != null) {
                                        // Render failure is reported to the draw listener only;
                                        // the fallback to the next ad is not used here.
                                        nativeDrawAd.getDrawExpressViewListener().onDrawShowFailed(trackId, code, msg);
                                    }
                                }

                                @Override
                                public void onRenderSuccess(View view, float width, float height) {
                                    AppUtil.log(logTag, "onRenderSuccess : msg" + (view == null));
                                    // Stores the ad's own express view, not the view argument,
                                    // then passes that same view to the listener.
                                    nativeDrawAd.setView(ad.getExpressAdView());
                                    if (nativeDrawAd.getDrawExpressViewListener() != null) {
                                        nativeDrawAd.getDrawExpressViewListener().onDrawRequestSuccess(trackId, ad.getExpressAdView());
                                    }
                                }
                            });
                            ad.render();
                        }
                    });
                    nativeDrawAds.add(nativeDrawAd);

                }
                // Called without a null check, so evvitraDrawViewListener must be non-null. The
                // list arrives before any ad in it has rendered.
                evvitraDrawViewListener.onDrawExpressAdLoad(trackId, nativeDrawAds);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The base class cleanup runs first, then every tracked ad is released.
        super.onDestroy();
        // Every ad loaded by this instance is destroyed: expressAd, the express ads that a later
        // load overwrote in it, and draw ads.
        for (TTNativeExpressAd loadedAd : loadedAds) {
            // Skips null entries, so each non-null ad gets one destroy call.
            if (loadedAd != null) {
                loadedAd.destroy();
            }
        }
        // Clearing the list means a second onDestroy destroys nothing again.
        loadedAds.clear();
    }

    /**
     * Empty body; nothing is paused here.
     */
    @Override
    public void onPause() {

    }

    /**
     * 开屏广告被点击后返回时，关闭开屏并跳转
     */
    @Override
    public void onResume() {
        // adClicked is set only by a splash click and reset at the start of getSplash and when
        // the splash closes. Returning from the click target therefore closes the splash and
        // moves on exactly as a normal timeout does, once.
        if (adClicked) {
            // The flag is cleared before the callback, so the close and next(activity) happen once
            // per click.
            adClicked = false;
            if (splashListener != null) {
                splashListener.onSplashClosed(trackId);
            }
            next(activity);
        }
    }

}
