/*
 * Hosts one coin-task ad, chosen by the "INTENT_AD_TYPE" extra. onCreate sets up the coin and ad
 * managers, then starts two worker threads that run independently. One fetches coin tasks 102 to
 * 104 and finishes the activity on failure. The other builds an AdConfig, fetches an AdRequestData
 * and hands it to dispatchAdType, which picks a screen, download, native, card or reward-video
 * loader. Each loader's listener forwards clicks, shows and errors to HippoAdManager (and for some
 * to AdEventReporter). On load it inflates a view on the UI thread, using contentView or
 * adContainer, which onCreate must set before requestAdData runs.
 */
package com.sydedex.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sydedex.sdk.R;
import com.sydedex.sdk.ad.Constant;
import com.sydedex.sdk.ad.CoralUtil;
import com.sydedex.sdk.ad.HippoAdManager;
import com.sydedex.sdk.ad.impl.AdGeneralView;
import com.sydedex.sdk.report.AdEventReporter;
import com.sydedex.sdk.util.ActivityUtil;
import com.sydedex.sdk.util.PrefsUtil;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADCard;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADDownLoad;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADNative;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADScreen;
import com.tencent.ep.shanhuad.adpublic.adbuilder.AdInfoListener;
import com.tencent.ep.shanhuad.adpublic.adbuilder.RewardVideo;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tmsdk.module.coin.AdConfig;
import com.tmsdk.module.coin.AdConfigManager;
import com.tmsdk.module.coin.AdManagerImpl;
import com.tmsdk.module.coin.AdRequestData;
import com.tmsdk.module.coin.Coin;
import com.tmsdk.module.coin.CoinManager;
import com.tmsdk.module.coin.CoinRequestInfo;
import com.tmsdk.module.coin.CoinTaskType;
import com.tmsdk.module.coin.ManagerCreator;

import java.util.ArrayList;
import java.util.List;

public class HippoGeneralAdView extends Activity {
    /**
     * Written by the requestTasks worker thread only when the fetch returns 0 with a non-empty
     * list; otherwise it stays null.
     */
    public ArrayList<CoinTaskType> taskTypes;
    /**
     * Set to this in onCreate before any worker thread starts, so getActivity inside thread and
     * listener callbacks returns the activity.
     */
    public Activity activity;
    public LinearLayout contentView;
    public NativeAdContainer adContainer;
    public CoinManager coinManager;
    public AdManagerImpl adManager;
    public Dialog dialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hippo_general_ad_view);
        // Resize the window for the soft keyboard and keep the keyboard hidden when the activity
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.activity = this;
        // Must run before requestTasks, whose thread calls getCoinManager(), which stays null
        // until initManagers sets it.
        initManagers();
        // Both views are looked up before requestAdData starts, because the load callbacks add ads
        // to contentView or register them with adContainer.
        contentView = findViewById(R.id.content_view);
        adContainer = findViewById(R.id.native_ad_container);
        requestTasks();
        Intent it = getIntent();
        if (it != null) {
            // The extra must match a case in dispatchAdType. A missing extra gives null, and
            // requestAdData returns without starting a thread.
            String adBusiness = it.getStringExtra("INTENT_AD_TYPE");
            requestAdData(adBusiness);
        }
    }

    /**
     * Asks for tasks 102, 103 and 104 on a worker thread. A nonzero return or an empty list is
     * reported through onAdFailed and closes the activity.
     */
    public void requestTasks() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CoinRequestInfo requestInfo = new CoinRequestInfo();
                // The request carries the user id from ActivityUtil and the configured
                // Constant.appSecret.
                requestInfo.uwa = ActivityUtil.getUserId(getActivity());
                requestInfo.vwa = Constant.appSecret;
                //存储领取任务列表的容器
                ArrayList<CoinTaskType> taskList = new ArrayList<>();
                ArrayList<Integer> taskIdList = new ArrayList<>();
                taskIdList.add(Integer.valueOf(102));
                taskIdList.add(Integer.valueOf(103));
                taskIdList.add(Integer.valueOf(104));
                Coin coin = new Coin();
                // 拉取任务列表，失败或为空时关闭页面
                int ret = getCoinManager().c(requestInfo, taskIdList, coin, taskList);
                if (ret == 0 && taskList.size() > 0) {
                    taskTypes = taskList;
                } else {
                    HippoAdManager.getInstance(getActivity()).onAdFailed(ret, "Card GetTasks error");
                    // finish runs even if the requestAdData thread is still fetching or showing an
                    // ad.
                    finish();
                }
            }
        }).start();
    }

    /**
     * Builds an AdConfig from the business name, the ad count and the package name as channel,
     * then fetches it through CoralUtil.fetchAdResult. It converts the result with
     * AdConfigManager.b and dispatches on this same worker thread, so the loaders start off the UI
     * thread.
     */
    public final void requestAdData(String adBusiness) {
        if (adBusiness == null) {
            return;
        }
        new Thread() {

            @Override
            public void run() {
                // valueOf throws on a name that matches no constant, which ends this thread before
                // any ad loads.
                AdConfig.BUSINESS adBus = AdConfig.BUSINESS.valueOf(adBusiness);
                Bundle extraBundle = new Bundle();
                // A stored CoralAdNum of 0, or none stored (default 0), falls back to
                // Constant.pageSize. A stored 3 requests 3 ads.
                int adNum = PrefsUtil.getInt("CoralAdNum", 0) == 0
                        ? Constant.pageSize : PrefsUtil.getInt("CoralAdNum", 0);
                // Keys are the enum constant names of AdConfig.AD_KEY, e.g. "AD_NUM".
                extraBundle.putInt(AdConfig.AD_KEY.AD_NUM.name(), adNum);
                extraBundle.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), getActivity().getApplicationInfo().packageName);
                AdConfig adConfig = new AdConfig(adBus, "0001", extraBundle);
                AdRequestData adData = AdConfigManager.b(CoralUtil.fetchAdResult(adConfig, 5000L));
                // Any UI work from here on is posted back through runOnUiThread or showToast
                // inside the loaders.
                dispatchAdType(adBusiness, adData);
            }
        }.start();
    }

    /**
     * Routes by business name, passing positionId and positionFormatTypes from adData.
     * COIN_BANNER_EXIT, COIN_FEED_EXIT, COIN_SPLASH_EXIT and any unlisted name start no load.
     */
    public final void dispatchAdType(String adBusiness, AdRequestData adData) {
        switch (adBusiness) {
            case "COIN_TIPS_EXIT":
                loadScreenAd(adData.positionId, adData.positionFormatTypes);
                break;
            case "COIN_DOWNLOAD_APP_AD":
                //下载应用
                loadDownloadAd(adData.positionId, adData.positionFormatTypes);
                break;
            case "COIN_SCROLL_EXIT":
                loadNativeAd(adData.positionId, adData.positionFormatTypes);
                break;
            case "COIN_CARD_GIVE":
                //福利卡
                loadCardAd(adData.positionId, adData.positionFormatTypes);
                break;
            case "COIN_VIDEO_EXIT":
                //退出视频
                loadRewardVideo(adData.positionId, adData.positionFormatTypes);
                break;
            case "COIN_BANNER_EXIT":
                break;
            case "COIN_FEED_EXIT":
                break;
            case "COIN_SPLASH_EXIT":
                break;
        }
    }

    /**
     * The coin manager comes from ManagerCreator's registry; the ad manager is a fresh instance
     * per activity.
     */
    public final void initManagers() {
        // 获取资金流管理类实例
        this.coinManager = (CoinManager) ManagerCreator
            .getManager(CoinManager.class);
        this.adManager = new AdManagerImpl();
    }

    /**
     * Requests one AdID at positionId with 1920 by 1280. Clicks and shows are tagged "APP" for
     * HippoAdManager and AdEventReporter. The SDK's onAdShow is forwarded as onAdLoaded("APP").
     */
    public final void loadDownloadAd(int positionId, List<Integer> loadAdFormat) {
        List<AdID> list = new ArrayList<>();
        list.add(new AdID(positionId, null, 1920, 1280));
        // One-element array so the anonymous Runnable can store the first loaded ad, since inner
        // classes may only capture final locals.
        final AdMetaInfo[]infos = new AdMetaInfo[1];
        //实例化一个下载激励广告
        final ADDownLoad downLoad = new ADDownLoad();
        downLoad.load(getApplicationContext(), new AdInfoListener() {
            @Override
            public void onAdClick(NativeUnifiedADData data, AdMetaInfo adInfo) {
                HippoAdManager.getInstance(getActivity()).onAdClick("APP");
                AdEventReporter.getInstance(getActivity()).report(adInfo, "点击", "APP");
            }

            @Override
            public void onAdError(ADError error) {
                HippoAdManager.getInstance(getActivity()).onAdFailed(error.code, error.msg);
            }

            @Override
            public void onGDTEventStatusChanged(int status) {

            }

            @Override
            public void onAdLoaded(final List<AdMetaInfo> adInfos) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Inflated with a null parent, so the match-parent layout params have to
                        // be set by hand before the view is handed on.
                        ViewGroup adView = (HippoLuckyView) getLayoutInflater().inflate(R.layout.hippo_lucky_view, null);
                        if (adInfos.size() > 0) {
                            infos[0] = adInfos.get(0);
                            ActivityUtil.log("down ad url: " + adInfos.get(0).getDownLoadUrl());
                            ActivityUtil.log("down ad pkgname: " + adInfos.get(0).getPackageName());
                            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                            ((HippoLuckyView)adView).bindAdView(getActivity(), adInfos.get(0), "COIN_DOWNLOAD_APP_AD");
                            // Links the first ad with both adContainer from this activity's layout
                            // and the inflated lucky view.
                            downLoad.registerViewForInteraction(adInfos.get(0), adContainer, adView);
                            // The view is passed to HippoAdManager.onAdView rather than added to
                            // contentView.
                            HippoAdManager.getInstance(getActivity()).onAdView(adView);
                        } else {
                            showToast("拉取为空");
                            // An empty result is reported through onAdShow with a message instead
                            // of onAdFailed.
                            HippoAdManager.getInstance(getActivity()).onAdShow("getDownloadAd is null");
                        }
                    }
                });
            }

            @Override
            public void onAdShow(AdMetaInfo adInfo) {
                HippoAdManager.getInstance(getActivity()).onAdLoaded("APP");
                AdEventReporter.getInstance(getActivity()).report(adInfo, "展示", "APP");
            }
        }, list);

    }

    /**
     * Same flow as loadDownloadAd, with an ADCard. It is tagged "Card", reports "click" and "show"
     * events, and binds with "COIN_CARD_GIVE" so the lucky view shows its gift-bag texts.
     */
    public final void loadCardAd(int positionId, List<Integer> loadAdFormat) {

        List<AdID> list = new ArrayList<>();
        list.add(new AdID(positionId, null, 1920, 1280));
        final AdMetaInfo[]infos = new AdMetaInfo[1];
        final ADCard card = new ADCard();
        card.load(getApplicationContext(), new AdInfoListener() {
            @Override
            public void onAdClick(NativeUnifiedADData data, AdMetaInfo adInfo) {
                HippoAdManager.getInstance(getActivity()).onAdClick("Card");
                AdEventReporter.getInstance(getActivity()).report(adInfo, "click", "Card");
            }

            @Override
            public void onGDTEventStatusChanged(int status) {

            }

            @Override
            public void onAdLoaded(final List<AdMetaInfo> list) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup adView = (HippoLuckyView) getLayoutInflater().inflate(R.layout.hippo_lucky_view, null);
                        if (list.size() > 0) {
                            infos[0] = list.get(0);
                            ActivityUtil.log("card ad url: " + list.get(0).getDownLoadUrl());
                            ActivityUtil.log("card ad pkgname: " + list.get(0).getPackageName());
                            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                            ((HippoLuckyView) adView).bindAdView(getActivity(), list.get(0), "COIN_CARD_GIVE");
                            card.registerViewForInteraction(list.get(0), adContainer, adView);
                            HippoAdManager.getInstance(getActivity()).onAdView(adView);
                        } else {
                            showToast("拉取为空");
                            HippoAdManager.getInstance(getActivity()).onAdShow("getCardAd is null");
                        }
                    }
                });


            }

            @Override
            public void onAdShow(AdMetaInfo adInfo) {
                HippoAdManager.getInstance(getActivity()).onAdLoaded("Card");
                AdEventReporter.getInstance(getActivity()).report(adInfo, "show", "Card");

            }

            @Override
            public void onAdError(ADError error) {
                HippoAdManager.getInstance(getActivity()).onAdFailed(error.code, error.msg);

            }
        }, list);
    }

    /**
     * Loads a reward video for a single AdID at positionId, 968 by 300, and shows it as soon as it
     * loads.
     */
    public final void loadRewardVideo(int positionId, List<Integer> loadAdFormat){
        //视频
        final RewardVideo rewardVideo = new RewardVideo();
        List<AdID> list = new ArrayList<>();
        list.add(new AdID(positionId, null, 968, 300));

        rewardVideo.load(new RewardVideo.RVListener() {
            @Override
            public void loaded() {
                rewardVideo.showAD(getActivity());
            }

            @Override
            public void onAdError(ADError error) {
                Log.e("gotRewardVedio", "gotRewardVedio_onAdError");
                HippoAdManager.getInstance(getActivity()).onVideoError(error.code, error.msg);

            }

            //视频播放完成
            @Override
            public void onVideoComplete() {
                Log.e("onVideoComplete", "onVideoComplete_onAdError");
                // Completion is reported first, then the reward is granted, tagged "Video".
                HippoAdManager.getInstance(getActivity()).onVideoComplete();
                HippoAdManager.getInstance(getActivity()).onVideoReward("Video");
            }

            @Override
            public void onVideoPlay() {
                HippoAdManager.getInstance(getActivity()).onVideoPlay();
            }

            @Override
            public void onClose() {
                //视频关闭
                HippoAdManager.getInstance(getActivity()).onVideoClosed();
                // Closing the video also ends this activity.
                finish();
            }

            @Override
            public void onClick() {
                //用户点击
                HippoAdManager.getInstance(getActivity()).onAdClick("Video");
            }

        }, getApplicationContext() ,new AdID(positionId, null, 968, 300));
    }

    /**
     * Loads a native ad into an AdGeneralView from view_small_layout and appends it to
     * contentView. Click, error and show callbacks do nothing, so only a successful load has an
     * effect.
     */
    public final void loadNativeAd(int positionId, List<Integer> loadAdFormat) {
        //实例化ADNative 类
        final ADNative nativeAd = new ADNative();
        List<AdID> list = new ArrayList<>();
        list.add(new AdID(positionId, null, 968, 300));
        nativeAd.load(new AdInfoListener() {

            @Override
            public void onAdClick(NativeUnifiedADData data, AdMetaInfo adInfo) {
            }

            @Override
            public void onAdError(ADError error) {
            }


            @Override
            public void onGDTEventStatusChanged(int status) {

            }

            @Override
            public void onAdShow(AdMetaInfo adInfo) {
            }

            @Override
            public void onAdLoaded(final List<AdMetaInfo> list) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup adView = (AdGeneralView) getLayoutInflater().inflate(R.layout.view_small_layout, null);
                        // Unlike the lucky-view loaders, this one also handles a null list,
                        // falling back to the toast.
                        if (list != null && list.size() > 0) {
                            ((AdGeneralView) adView).bindAdInfo(HippoGeneralAdView.this, list.get(0));
                            nativeAd.registerViewForInteraction(adView);
                            // addView appends, so each successful load adds one more view below
                            // any earlier ones.
                            contentView.addView(adView);
                        } else {
                            showToast("拉取为空");
                        }
                    }
                });
            }

        } ,list);

    }

    /**
     * Same flow as loadNativeAd, using an ADScreen for the COIN_TIPS_EXIT business.
     */
    public final void loadScreenAd(int positionId, List<Integer> loadAdFormat) {
        final ADScreen screen = new ADScreen();
        List<AdID> list = new ArrayList<>();
        list.add(new AdID(positionId, null, 968, 300));
        screen.load(new AdInfoListener() {

            @Override
            public void onAdClick(NativeUnifiedADData data, AdMetaInfo adInfo) {
            }

            @Override
            public void onAdError(ADError error) {
            }

            @Override
            public void onGDTEventStatusChanged(int status) {

            }

            @Override
            public void onAdShow(AdMetaInfo adInfo) {
            }

            @Override
            public void onAdLoaded(final List<AdMetaInfo> list) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup adView = (AdGeneralView) getLayoutInflater().inflate(R.layout.view_small_layout, null);
                        if (list != null && list.size() > 0) {
                            ((AdGeneralView) adView).bindAdInfo(HippoGeneralAdView.this, list.get(0));
                            screen.registerViewForInteraction(adView);
                            contentView.addView(adView);
                        } else {
                            showToast("拉取为空");
                        }
                    }
                });
            }

        } ,list);
    }

    /**
     * Posts to the main looper, so callers on any thread can use it.
     */
    public final void showToast(final String s) {
        Handler handler = new Handler(this.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the field set in onCreate, which callbacks use as the Context and HippoAdManager
     * key.
     */
    private Activity getActivity() {
        return activity;
    }

    /**
     * Null until initManagers has run.
     */
    public CoinManager getCoinManager() {
        return this.coinManager;
    }
}
