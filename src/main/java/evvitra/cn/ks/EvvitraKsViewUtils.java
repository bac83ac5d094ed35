/*
 * Adapts KsAdSDK load calls to the base view manager for draw-feed, template native, self-render
 * native, splash and content-page ads; the banner and spot methods, and the separate splash load
 * and show methods, have empty bodies. Every request except the content page reports request
 * tracking for the primary and backup data. On success each one wraps the SDK ad in
 * EvvitraKsAdData, with a style picked from its images, and hands it to the listener. Response
 * tracking is sent only while loading is true, a flag set by the two native requests and never
 * cleared in this class, so it is shared by all formats on one instance.
 */
package evvitra.cn.ks;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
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

public class EvvitraKsViewUtils extends EvvitraBaseViewManager {
    public String tag = EvvitraKsViewUtils.class.getName();
    public Activity activity;
    public MulAdData.DataBean primaryData;
    public MulAdData.DataBean backupData;
    /**
     * adKey is derived once in the constructor and is not recomputed if slotId is changed later;
     * slot 678 gives K_678.
     */
    public String adKey, slotId;
    public View view = null;
    public MonitorEvent monitorEvent = new MonitorEvent();
    /**
     * 是在加载中
     */
    public boolean loading = false;
    /**
     * 广告 数据是否有效
     */
    public boolean enabled = true;

    public EvvitraKsViewUtils(Activity activity, boolean isLoadAfterPause, MulAdData.DataBean primaryData, MulAdData.DataBean backupData) {
        this.activity = activity;
        this.primaryData = primaryData;
        this.backupData = backupData;
        // The SDK is initialised and slotId read only when both primaryData and activity are
        // present. Otherwise slotId stays null, adKey becomes K_null, and each loader that reaches
        // parseLong throws NumberFormatException.
        if (primaryData != null && activity != null) {
            String appId = primaryData.getAppid();
            slotId = primaryData.getSlotid();
            KsAdSDK.init(activity, new SdkConfig.Builder()
                    .appId(appId)
                    .showNotification(true) // 是否展示下载通知
                    .debug(EvvitraBaseADManager.isSDKDebug())
                    .build());
        }
        adKey = "K_" + slotId;
    }

    /**
     * 加载视频信息流广告
     *
     * @param adWidth          请求广告的宽度
     * @param adHeight         请求广告的高度
     * @param adCount          请求广告的数量
     * @param drawViewListener
     * @method loadDrawAd 加载视频信息流广告
     */
    @Override
    public void getDraw(int adWidth, int adHeight, int adCount, EvvitraDrawViewListener drawViewListener) {
        // Here parsing comes before request tracking, so a bad slotId throws before any tracking
        // is sent.
        long posId = Long.parseLong(slotId);
        KsScene scene = new KsScene.Builder(posId)
                .adNum(adCount) // 请求个数
                .build();
        if (primaryData != null) {
            List<String> dataReqTracking = primaryData.getReq_tracking();
            List<String> backReqTracking = backupData == null ? null : backupData.getReq_tracking();
            EvvitraMultUtils.submitMulADBehavior(null, dataReqTracking, backReqTracking);
        }
        // adCount becomes the scene's ad count, so one callback may deliver several draw ads.
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int i, String s) {
                if (drawViewListener != null) {
                    drawViewListener.onEvvitraDrawError(adKey, i, s);
                }
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> list) {
                // Each draw ad is wrapped with a null view and the MIX style; no style is chosen
                // from images for this format.
                List<EvvitraKsAdData> evvitraKsAdDataList = new ArrayList<EvvitraKsAdData>();
                if (list != null) {
                    for (KsDrawAd ksad : list) {
                        EvvitraKsAdData evvitraKsAdData = new EvvitraKsAdData(activity, ksad, null);
                        evvitraKsAdData.setStyle(EvvitraAdapterADConfig.MIX);
                        evvitraKsAdDataList.add(evvitraKsAdData);
                    }
                    // loading is set only by the native requests, so a draw load on a fresh
                    // instance sends no response tracking.
                    if (loading) {
                        if (primaryData != null) {
                            List<String> dataReqTracking = primaryData.getResp_tracking();
                            List<String> backReqTracking = backupData == null ? null : backupData.getResp_tracking();
                            EvvitraMultUtils.submitMulADBehavior(null, dataReqTracking, backReqTracking);
                        }
                    }
                    // The listener is called even for an empty list, but a null list produces no
                    // callback at all, neither success nor error.
                    if (drawViewListener != null) {
                        drawViewListener.onEvvitraDrawViewLoad(evvitraKsAdDataList);
                    }
                }
            }
        });
    }

    /**
     * 原生自适应
     *
     * @param width
     * @param height
     * @param nativeViewListener
     * @param nativeAdStatusChangeListener
     */
    @Override
    public void getNative(int width, int height, EvvitraNativeViewListener nativeViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        // Sets the flag at the start of every native request.
        loading = true;
        if (primaryData != null) {
            List<String> dataReqTracking = primaryData.getReq_tracking();
            List<String> backReqTracking = backupData == null ? null : backupData.getReq_tracking();
            EvvitraMultUtils.submitMulADBehavior(null, dataReqTracking, backReqTracking);
        }
        // Unlike getDraw, request tracking is sent before parseLong here, so a bad slotId throws
        // after tracking has already been submitted.
        long posId = Long.parseLong(slotId);
        KsScene scene = new KsScene.Builder(posId)
                .adNum(1)
                .build();
        KsAdSDK.getLoadManager().loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                if (nativeViewListener != null) {
                    nativeViewListener.videoAdFailed(adKey, i, s);
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // Three cases are reported as failures: no ads, a null first ad, and an ad whose
                // getFeedView returns no view. When several ads arrive, only the first is used.
                if (list == null || list.size() < 1) {
                    if (nativeViewListener != null) {
                        nativeViewListener.videoAdFailed(adKey, 0, "请求成功,没有广告");
                    }
                } else {
                    KsFeedAd ksJDAdBean = list.get(0);
                    if (ksJDAdBean == null) {
                        if (nativeViewListener != null) {
                            nativeViewListener.videoAdFailed(adKey, 0, "请求成功,没有广告");
                        }
                    } else {
                        View mView = ksJDAdBean.getFeedView(activity);
                         if (mView == null) {
                            if (nativeViewListener != null) {
                                nativeViewListener.videoAdFailed(adKey, 0, "没有广告View");
                            }
                        } else {
                            if (nativeViewListener != null) {
                                // The loaded callback fires before the wrapper is built and
                                // carries the ad's material type turned into text by concatenation
                                // with an empty string.
                                nativeViewListener.videoAdLoaded(adKey, EvvitraAdapterADConfig.KS, ksJDAdBean.getMaterialType() + "");
                            }
                            EvvitraKsAdData evvitraTTAdData = new EvvitraKsAdData(activity, ksJDAdBean, mView);
                            evvitraTTAdData.setWidth(width);
                            evvitraTTAdData.setHeight(height);
                            evvitraTTAdData.setStyle(EvvitraAdapterADConfig.MIX);
                            if (ksJDAdBean != null) {
                                List<KsImage> imageList = ksJDAdBean.getImageList();
                                // The style follows the image count. More than three images gives
                                // IMG_CUSTOMER_L with TOP_BOTTOM, exactly one gives IMG_CUSTOMER_V
                                // with RIGHT, and any other count (none, two, three or a null
                                // list) gives IMG_CUSTOMER_H with ALLSIDES. Because ksJDAdBean is
                                // non-null here, the earlier MIX is always replaced.
                                if (imageList != null && imageList.size() > 3) {
                                    evvitraTTAdData.setStyle(EvvitraAdapterADConfig.IMG_CUSTOMER_L);
                                    evvitraTTAdData.setMarginType(EvvitraAdapterADConfig.TOP_BOTTOM);
                                } else if (imageList != null && imageList.size() > 0 && imageList.size() < 2) {
                                    evvitraTTAdData.setStyle(EvvitraAdapterADConfig.IMG_CUSTOMER_V);
                                    evvitraTTAdData.setMarginType(EvvitraAdapterADConfig.RIGHT);
                                } else {
                                    evvitraTTAdData.setStyle(EvvitraAdapterADConfig.IMG_CUSTOMER_H);
                                    evvitraTTAdData.setMarginType(EvvitraAdapterADConfig.ALLSIDES);
                                }
                            }
                            // Response tracking runs after the style is set and before the wrapper
                            // reaches onEvvitraNativeLoad.
                            if (loading) {
                                if (primaryData != null) {
                                    List<String> dataReqTracking = primaryData.getResp_tracking();
                                    List<String> backReqTracking = backupData == null ? null : backupData.getResp_tracking();
                                    EvvitraMultUtils.submitMulADBehavior(null, dataReqTracking, backReqTracking);
                                }
                            }
                            if (nativeViewListener != null) {
                                nativeViewListener.onEvvitraNativeLoad(evvitraTTAdData);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getNativeSelfRender(int i, int i1, EvvitraNativeViewListener nativeViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        // Sets the flag at the start of every self-render request.
        loading = true;
        if (primaryData != null) {
            List<String> dataReqTracking = primaryData.getReq_tracking();
            List<String> backReqTracking = backupData == null ? null : backupData.getReq_tracking();
            EvvitraMultUtils.submitMulADBehavior(null, dataReqTracking, backReqTracking);
        }
        long posId = Long.parseLong(slotId);
        KsScene scene = new KsScene.Builder(posId)
                .adNum(1)
                .build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                if (nativeViewListener != null) {
                    nativeViewListener.videoAdFailed(adKey, i, s);
                }
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                // This stays null on every failure path, and the check at the end of the callback
                // relies on that.
                EvvitraKsAdData evvitraTTAdData = null;
                if (list == null || list.size() < 1) {
                    if (nativeViewListener != null) {
                        nativeViewListener.videoAdFailed(adKey, 0, "请求成功,没有广告");
                    }
                } else {
                    KsNativeAd nativeAd = list.get(0);
                    if (nativeAd == null) {
                        if (nativeViewListener != null) {
                            nativeViewListener.videoAdFailed(adKey, 0, "请求成功,没有广告");
                        }
                    } else {
                        // The view passed is this class's view field, which starts null and is not
                        // assigned anywhere in this class, so self-render wrappers carry no view
                        // unless a caller has set that public field.
                        evvitraTTAdData = new EvvitraKsAdData(activity, nativeAd, view);
                        evvitraTTAdData.setStyle(EvvitraAdapterADConfig.MIX);
                        List<KsImage> imageList = nativeAd.getImageList();
                        // The first image's shape picks the style: 1280x720 gives IMG_CUSTOMER_V,
                        // 720x1280 gives IMG_CUSTOMER_L and a square gives IMG_CUSTOMER_H. With no
                        // images the style stays MIX and no margin type is set.
                        if (imageList != null && imageList.size() > 0 ) {
                            KsImage ksImage = imageList.get(0);
                            int width = ksImage.getWidth();
                            int height = ksImage.getHeight();
                            if (width > height){
                                evvitraTTAdData.setStyle(EvvitraAdapterADConfig.IMG_CUSTOMER_V);
                            }else if (width < height){
                                evvitraTTAdData.setStyle(EvvitraAdapterADConfig.IMG_CUSTOMER_L);
                            }else {
                                evvitraTTAdData.setStyle(EvvitraAdapterADConfig.IMG_CUSTOMER_H);
                            }
                            evvitraTTAdData.setMarginType(EvvitraAdapterADConfig.ALLSIDES);
                        }

                        // Reached only for a wrapped ad; loading is true at this point because
                        // this method set it at the start and nothing in this class clears it.
                        if (loading) {
                            if (primaryData != null) {
                                List<String> dataReqTracking = primaryData.getResp_tracking();
                                List<String> backReqTracking = backupData == null ? null : backupData.getResp_tracking();
                                EvvitraMultUtils.submitMulADBehavior(null, dataReqTracking, backReqTracking);
                            }
                        }
                    }
                }
                // This runs only when an ad was wrapped. After a failure report the listener
                // receives no load callback.
                if (nativeViewListener != null && evvitraTTAdData != null) {
                    nativeViewListener.onEvvitraNativeLoad(evvitraTTAdData);
                }
            }
        });
    }

    @Override
    public void loadBannerView(int adWidth, int adHeight, EvvitraSplashViewListener bannerViewListener) {

    }

    @Override
    public void getBannerView(ViewGroup container, int adWidth, int adHeight, EvvitraBannerViewListener bannerViewListener) {

    }

    @Override
    public void showBannerView(ViewGroup container, EvvitraSplashViewListener bannerViewListener) {

    }

    @Override
    public void getSplash(ViewGroup container,
                          TextView skipContainer, int adw, int adh, boolean isShow, EvvitraSplashViewListener splashViewListener) {

        //重要性判断
        boolean isReady = EvvitraMultUtils.isSplashNotReady(primaryData, activity, adKey, container, splashViewListener);
        // A true result stops the splash before tracking or loading; the container and listener
        // have already been handed to that check.
        if (isReady) {
            return;
        }
        if (primaryData != null) {
            List<String> dataReqTracking = primaryData.getReq_tracking();
            List<String> backReqTracking = backupData == null ? null : backupData.getReq_tracking();
            EvvitraMultUtils.submitMulADBehavior(null, dataReqTracking, backReqTracking);
        }
        // No ad count is set on this scene, unlike the draw and native requests.
        long posId = Long.parseLong(slotId);
        KsScene scene = new KsScene.Builder(posId)
                .build();
        //获取广告对象
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                if (splashViewListener != null) {
                    splashViewListener.evvitraAdPlaceFailed(i, s);
                }
            }

            @Override
            public void onRequestResult(int i) {
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                // A null ad here and a null view from getView further down are both reported as
                // failures with code 0.
                if (ksSplashScreenAd == null) {
                    if (splashViewListener != null) {
                        splashViewListener.evvitraAdPlaceFailed(0, "没有广告");
                    }
                } else {
                    // The interaction listener is passed to getView, so every show-time event is
                    // wired before the view is placed in the container.
                    View mView = ksSplashScreenAd.getView(activity,new KsSplashScreenAd.SplashScreenAdInteractionListener(){
                        @Override
                        public void onAdClicked() {
                            if (splashViewListener != null) {
                                splashViewListener.evvitraAdPlaceClicked();
                            }                        }

                        @Override
                        public void onAdShowError(int i, String s) {
                            // An error while the splash is showing goes to the same failure
                            // callback as a load error, so the listener cannot tell the two apart
                            // by method.
                            if (splashViewListener != null) {
                                splashViewListener.evvitraAdPlaceFailed(i, s);
                            }                        }

                        @Override
                        public void onAdShowEnd() {
                            if (splashViewListener != null) {
                                // The end of the splash is reported through evvitraAdPlaceLoaded
                                // with the KS tag, code 0 and null.
                                splashViewListener.evvitraAdPlaceLoaded(EvvitraAdapterADConfig.KS,0,null);
                            }
                        }

                        @Override
                        public void onAdShowStart() {
                            if (splashViewListener != null) {
                                splashViewListener.evvitraAdPlaceShowSuccess();
                            }
                        }

                        @Override
                        public void onSkippedAd() {
                            if (splashViewListener != null) {
                                splashViewListener.evvitraAdPlaceSkip(EvvitraAdapterADConfig.KS,"跳转");
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    });
                    if (mView == null) {
                        if (splashViewListener != null) {
                            splashViewListener.evvitraAdPlaceFailed(0, "没有广告");
                        }
                    } else {
                        // With a null container the view is created but never attached, and the
                        // listener gets no failure call.
                        if (container != null) {
                            //广告进行加载
                            container.removeAllViews();
                            // Existing children were cleared on the line before, so the splash
                            // view is the container's only child.
                            container.addView(mView);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void loadSplash(int adw, int adh, TextView skipContainer, Class<?> cls, boolean isShow, EvvitraSplashViewListener splashViewListener) {

    }

    @Override
    public void showSplash(ViewGroup container) {
    }

    @Override
    public void getSpot(int adw, int adh, EvvitraSpotViewListener spotViewListener) {
    }

    @Override
    public void loadSpot(int adw, int adh, EvvitraSpotViewListener spotViewListener) {

    }

    @Override
    public void showSpot(EvvitraSpotViewListener spotViewListener) {
    }

    @Override
    public void loadContent(EvvitraContentViewListener contentViewListener) {
        // No request or response tracking is sent for content pages; a bad slotId throws
        // NumberFormatException here.
        long posId = Long.parseLong(slotId);
        KsScene scene = new KsScene.Builder(posId).build();
        // loadContentPage returns its result directly, so success or failure reaches the listener
        // on the calling thread; a null page is reported with code 10.
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        if (contentPage == null) {
            if (contentViewListener != null) {
                contentViewListener.onContentRequestFailed(adKey, 10, "广告位ID无效");
            }
        } else {
            // The page's Fragment is passed on as it is; to display it, the receiver has to add it
            // through a fragment transaction.
            Fragment fragment = contentPage.getFragment();
            if (contentViewListener != null) {
                contentViewListener.onContentViewLoad(fragment);
            }
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

}
