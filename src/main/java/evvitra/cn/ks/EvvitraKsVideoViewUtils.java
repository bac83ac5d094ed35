/*
 * Adapts the KsAdSDK rewarded video to the manager's load-then-show interface. The constructor
 * reads the app and slot ids from the primary data and initialises the SDK.
 * initEvvitraMulVideoView then posts request tracking and starts an async load whose callback
 * stores the first returned ad. isReady and onShow both need that ad to exist and report
 * isAdEnable, so callers should load, wait for videoAdLoaded, then show.
 */
package evvitra.cn.ks;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * EvvitraKsVideoViewUtils
 * 激励 视频
 */
public class EvvitraKsVideoViewUtils extends EvvitraVideoBaseManager {
    public String tag = EvvitraKsVideoViewUtils.class.getName();
    public Activity activity;
    public MulAdData.DataBean primaryData;
    public MulAdData.DataBean backupData;
    public String appId;
    public String slotId;
    public String adKey;
    /**
     * 激励视频广告
     */
    public KsRewardVideoAd rewardVideoAd;
    /**
     * 激励视频监听
     */
    public EvvitraRewardViewListener rewardListener;

    public EvvitraKsVideoViewUtils(Activity activity,
                                 boolean isLoadAfterPause,
                                 MulAdData.DataBean primaryData,
                                 MulAdData.DataBean backupData) {
        this.activity = activity;
        this.primaryData = primaryData;
        this.backupData = backupData;
        // Without primaryData, appId and slotId stay null; any later load that gets past the
        // readiness check throws NumberFormatException when it parses slotId.
        if (primaryData != null) {
            appId = primaryData.getAppid();
            slotId = primaryData.getSlotid();
        }
        // Key sent with every callback and fallback call; slotId 12345 gives K_12345, and a
        // missing slotId gives K_null.
        adKey = "K_" + slotId;
        if (activity != null) {
            KsAdSDK.init(activity, new SdkConfig.Builder()
                    .appId(appId)
                    .showNotification(true) // 是否展示下载通知
                    .debug(EvvitraBaseADManager.isSDKDebug())
                    .build());
        }
    }

    /**
     * 初始化 激励视频
     *
     * @param rewardListener 激励视频监听
     * @method loadRewardVideoAd 加载 激励视频
     */
    @Override
    public void initEvvitraMulVideoView(int rewardNum, int userId, EvvitraRewardViewListener rewardListener) {
        this.rewardListener = rewardListener;
        //重要性判断
        boolean isReady = EvvitraMultUtils.isVideoNotReady(primaryData, activity, adKey, rewardListener);
        if (isReady) {
            return;
        }
        AppUtil.log(tag, "initEvvitraMulVideoView" + adKey);
        // Request tracking for the primary data and, if present, the backup data is submitted
        // before the SDK request, so the request is counted even if the load then fails.
        if (primaryData != null) {
            List<String> dataReqTracking = primaryData.getReq_tracking();
            List<String> backReqTracking = backupData == null ? null : backupData.getReq_tracking();
            EvvitraMultUtils.submitMulADBehavior(null, dataReqTracking, backReqTracking);
        }
        // slotId must be a decimal long; a null or non-numeric value throws NumberFormatException
        // here, before any SDK call.
        long posId = Long.parseLong(slotId);
        KsScene scene = new KsScene.Builder(posId)
                .build();

        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (rewardListener != null) {
                    rewardListener.videoAdFailed(code, msg);
                }
                // The listener hears the failure first, then getPlayFailedToNextAD runs with the
                // same adKey that onShow uses for its own fallback.
                getPlayFailedToNextAD(adKey);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                // Only the first ad is kept, and list.get(0) throws on an empty list. Both result
                // callbacks store an ad and notify, so if the SDK calls both, the listener hears
                // videoAdLoaded twice.
                rewardVideoAd = list.get(0);
                if (rewardListener != null) {
                    rewardListener.videoAdLoaded();
                }
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                rewardVideoAd = list.get(0);
                if (rewardListener != null) {
                    rewardListener.videoAdLoaded();
                }
            }
        });
    }

    /**
     * 是否 广告 准备好了
     */
    @Override
    public boolean isReady() {
        // Both checks are needed: the field is null until a load callback runs, and a stored ad
        // can later report isAdEnable as false.
        return rewardVideoAd != null && rewardVideoAd.isAdEnable();
    }

    /**
     * 显示广告
     */
    @Override
    public void onShow() {
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            // The interaction listener is attached before showRewardVideoAd, so events from the
            // very start of playback reach rewardListener.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    if (rewardListener != null) {
                        rewardListener.videoClick(adKey, EvvitraAdapterADConfig.KS, "点击");
                    }
                }

                @Override
                public void onPageDismiss() {
                    if (rewardListener != null) {
                        rewardListener.videoStop(adKey, EvvitraAdapterADConfig.KS, "播放结束");
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {

                }

                @Override
                public void onVideoPlayEnd() {
                }

                @Override
                public void onVideoPlayStart() {
                    if (rewardListener != null) {
                        rewardListener.videoShowSuccess(adKey, EvvitraAdapterADConfig.KS, "播放开始");
                    }
                }

                @Override
                public void onRewardVerify() {
                    if (rewardListener != null) {
                        // The reward comes from BuildConfig.releaseType: a numeric value such as 5
                        // gives money 5 and an empty sevenId, while a non-numeric value leaves
                        // money at 0 and passes the text as sevenId.
                        int money = 0;
                        String sevenId = "";
                        try {
                            money = Integer.parseInt(BuildConfig.releaseType);
                        } catch (Exception e) {
                            sevenId = BuildConfig.releaseType;
                        }
                        rewardListener.videoCompleted(0, money, sevenId);
                    }
                }
            });

            rewardVideoAd.showRewardVideoAd(activity, null);
        } else {
            // This is the same fallback as a load error, so a show with no enabled ad is handled
            // like a failed play.
            getPlayFailedToNextAD(adKey);
            AppUtil.log(tag, "暂无可用激励视频广告，请等待缓存加载或者重新刷新");
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
    }
}
