/*
 * Runs a Sigmob rewarded video through the EvvitraVideoBaseManager lifecycle. The constructor
 * reads the app id, slot and key from primaryBean, and starts the shared WindAds SDK only when
 * both app id and key are non-empty. initEvvitraMulVideoView then sets a listener on the shared
 * WindRewardedVideoAd, submits request tracking and starts the load. onShow plays once isReady
 * reports the slot loaded, and onDestroy detaches the listener. Play failures hand over to
 * getPlayFailedToNextAD with slotKey.
 */
package evvitra.cn.sig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import java.util.List;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * Adapts the Sigmob rewarded video to EvvitraVideoBaseManager. The primary channel supplies the ids,
 * and the secondary channel only adds request tracking.
 */
public class EvvitraSigVideoViewUtils extends EvvitraVideoBaseManager {
    public static final String TAG = EvvitraSigVideoViewUtils.class.getName();
    /**
     * Stays null when the constructor gets a null activity or a null primaryBean.
     */
    public String slotId; // slotId
    public String slotKey; // 唯一id
    public Activity activity; // 传递过来的上下文
    /**
     * Null until initEvvitraMulVideoView gets past its readiness check. Until then isReady returns
     * false and onShow does nothing.
     */
    public WindRewardedVideoAd rewardedVideoAd;
    public WindAdRequest adRequest;
    public MulAdData.DataBean primaryBean;// 主渠道
    public MulAdData.DataBean secondaryBean;// 副渠道

    // 构造函数
    @SuppressLint("MissingPermission")
    public EvvitraSigVideoViewUtils(Activity activity, boolean isCacheData, MulAdData.DataBean primaryBean, MulAdData.DataBean secondaryBean) {
        // 当前的上下文
        this.activity = activity;
        // 主广告源
        this.primaryBean = primaryBean;
        // 备广告源
        this.secondaryBean = secondaryBean;
        // Both activity and primaryBean are needed. Without either one, the SDK is not started and
        // slotId keeps its null value.
        if (activity != null && primaryBean != null) {
            // adSDKAppId
            String appid = primaryBean.getAppid();// 推过来的appId
            // adSDKSlotId
            slotId = primaryBean.getSlotid();
            // key
            String appkey = primaryBean.getAppkey();
            // TextUtils.isEmpty is true for null or zero length, so either value missing skips SDK
            // start while slotId is still set.
            if (!TextUtils.isEmpty(appid) && !TextUtils.isEmpty(appkey)) {
                WindAds ads = WindAds.sharedAds();
                // 设置调试模式
                ads.setDebugEnable(EvvitraBaseADManager.isSDKDebug());
                // 初始化
                ads.startWithOptions(activity.getApplication(), new WindAdOptions(appid, appkey));
            }
        }
        // Built even when slotId is null, which gives "S_null". With slotId "123" it gives
        // "S_123".
        slotKey = "S_"+slotId;
    }
    // 初始化视频的View
    @Override
    public void initEvvitraMulVideoView(int adspacetype, int ordinal, EvvitraRewardViewListener evvitraViewListener) {
        // 聚合的时候，判断主备渠道
        boolean primaryVieo = EvvitraMultUtils.isVideoNotReady(primaryBean, activity, slotKey + slotId, evvitraViewListener);
        if (primaryVieo) {
            return;
        }
        // 预加载
        rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
        // init
        rewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                if (evvitraViewListener != null) {
                    evvitraViewListener.onVideoReady(EvvitraSigVideoViewUtils.this);
                }
            }

            @Override
            public void onVideoAdLoadError(WindAdError error, String placementId) {
                // Passes false here and true in onVideoAdPlayError, so the listener can tell a
                // load failure from a play failure.
                if (evvitraViewListener != null) {
                    // An error code of 5002 yields "Sig Ad error_code=5002=error_msg=" followed by
                    // error.toString().
                    String msg = "Sig Ad error_code=" + error.getErrorCode() + "=error_msg=" + error.toString();
                    evvitraViewListener.onVideoError(msg, false);
                }
            }

            @Override
            public void onVideoAdPreLoadSuccess(String placementId) {

            }

            @Override
            public void onVideoAdPreLoadFail(String placementId) {
            }

            @Override
            public void onVideoAdPlayStart(String placementId) {
                if (evvitraViewListener != null) {
                    evvitraViewListener.onExpose(EvvitraSigVideoViewUtils.this);
                }
            }

            @Override
            public void onVideoAdPlayError(WindAdError error, String placementId) {
                if (evvitraViewListener != null) {
                    String msg = "Sig Ad error_code=" + error.getErrorCode() + "=error_msg=" + error.toString();
                    evvitraViewListener.onVideoError(msg, true);
                }
                // 播放失败，加载下一个广告
                getPlayFailedToNextAD(slotKey);
            }

            @Override
            public void onVideoAdPlayEnd(String placementId) {
            }

            @Override
            public void onVideoAdClicked(String placementId) {
                if (evvitraViewListener != null) {
                    evvitraViewListener.onClick(EvvitraSigVideoViewUtils.this);
                }
            }

            @Override
            public void onVideoAdClosed(String placementId) {
                if (evvitraViewListener != null) {
                    evvitraViewListener.onClosed();
                }
            }

            @Override
            public void onVideoAdReward(String placementId) {
                if (evvitraViewListener != null) {
                    evvitraViewListener.onReward();
                }
            }
        });
        // 激励视频请求
        adRequest = new WindRewardAdRequest(slotId, null, null);
        // 主备渠道请求上报
        if (null != primaryBean) {
            List<String> primaryReq = primaryBean.getReq_tracking();
            List<String> secondaryReq = secondaryBean == null ? null : secondaryBean.getReq_tracking();
            EvvitraMultUtils.submitMulADBehavior(null, primaryReq, secondaryReq);
        }
        // 加载激励视频广告
        rewardedVideoAd.loadAd(adRequest);
    }

    /**
     * Returns false until initEvvitraMulVideoView has created the ad object.
     */
    @Override
    public boolean isReady() {
        // 检测视频是否可以播放
        return rewardedVideoAd  != null ? rewardedVideoAd .isReady(slotId) : false;
    }

    /**
     * Empty, so pause and resume are not forwarded to the SDK.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }



    @Override
    public void onDestroy() {
        // 移除监听
        if (rewardedVideoAd != null) {
            // Dropping the listener stops later SDK callbacks from reaching evvitraViewListener.
            rewardedVideoAd.setWindRewardedVideoAdListener(null);
        }
    }
    @Override
    public void onShow() {
        // Only IllegalArgumentException from show is caught and moved to the next ad. Any other
        // exception leaves onShow.
        try {
            // Checked first, so show is never called on an unloaded ad. A true result also means
            // rewardedVideoAd is non-null.
            boolean isReady = isReady();
            if (isReady && null != adRequest && activity != null) {
                // 播放视频广告
                rewardedVideoAd.show(activity, adRequest);
            }
        } catch (IllegalArgumentException e) {
            // 播放失败，加载下一个广告
            getPlayFailedToNextAD(slotKey);
        }
    }
}
