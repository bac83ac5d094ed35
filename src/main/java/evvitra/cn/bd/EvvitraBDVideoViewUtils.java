/*
 * Wraps a Baidu rewarded video ad behind the EvvitraVideoBaseManager interface. The constructor
 * takes the app id and slot id from the data bean and builds the key that every listener callback
 * receives. initEvvitraMulVideoView must run first: it builds the SDK ad, registers callbacks,
 * sets the app sid, reports request tracking and starts the load. Close and play completion go to
 * the caller's listener, and load or download failures go to the base class's
 * getRequestFailedToNextAD. onShow, onPause and onResume act only on the ad built by that call.
 */
package evvitra.cn.bd;

import android.app.Activity;

import com.baidu.mobads.rewardvideo.RewardVideoAd;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * 百度广告的激励视频
 *
 **/
public class EvvitraBDVideoViewUtils extends EvvitraVideoBaseManager {
    private final String tag = EvvitraBDVideoViewUtils.class.getName();

    private Activity activity;
    private MulAdData.DataBean dataBean;
    private String appId;
    private String slotId;
    private String slotKey;

    /**
     * With a null data bean, appId and slotId stay null and slotKey becomes "B_null" through
     * string concatenation.
     */
    public EvvitraBDVideoViewUtils(Activity activity, MulAdData.DataBean dataBean) {
        this.activity = activity;
        this.dataBean = dataBean;
        if (dataBean != null) {
            this.appId = dataBean.getAppid();
            this.slotId = dataBean.getSlotid();
        }
        this.slotKey = "B_" + slotId;
    }

    private RewardVideoAd rewardVideoAd;

    /**
     * 初始化激励视频实体
     *
     * @param width
     * @param height
     */
    @Override
    public void initEvvitraMulVideoView(int width, int height, final EvvitraRewardViewListener listener) {
        // The readiness key is slotKey followed by slotId again, so slot "123" gives "B_123123".
        // When the check fails, the method returns before building an ad, so rewardVideoAd keeps
        // its earlier value.
        if (EvvitraMultUtils.isVideoNotReady(dataBean, activity, slotKey + slotId, listener)) {
            return;
        }
        rewardVideoAd = new RewardVideoAd(activity, slotId, new RewardVideoAd.RewardVideoAdListener() {
            public void onAdShow() {
            }

            public void onAdClick() {
            }

            // playScale is ignored, and only the close itself is reported.
            public void onAdClose(float playScale) {
                if (listener != null) {
                    listener.onRewardVideoClosed(slotKey);
                }
            }

            // Load failures hand slotKey, the code 50 and the SDK message to the base class.
            public void onAdFailed(String s) {
                EvvitraBDVideoViewUtils.this.getRequestFailedToNextAD(slotKey, 50, s);
            }

            public void onVideoDownloadSuccess() {
            }

            // A download failure takes the same path as a load failure, with a fixed message.
            public void onVideoDownloadFailed() {
                EvvitraBDVideoViewUtils.this.getRequestFailedToNextAD(slotKey, 50, "视频下载失败");
            }

            public void playCompletion() {
                if (listener != null) {
                    listener.onRewardVideoFinish(slotKey);
                }
            }
        });
        // The app sid is set after the ad object is built but before load() is called.
        RewardVideoAd.setAppSid(appId);
        if (dataBean != null) {
            // Request tracking is sent before the load, so it is counted even when the load later
            // fails.
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        rewardVideoAd.load();
    }

    @Override
    public boolean isReady() {
        // This is null before initEvvitraMulVideoView has built an ad and after onDestroy.
        if (rewardVideoAd != null) {
            return rewardVideoAd.isReady();
        }
        return false;
    }

    @Override
    public void onShow() {
        // When the ad is not ready, slotKey goes to getPlayFailedToNextAD instead.
        if (isReady()) {
            rewardVideoAd.show();
        } else {
            getPlayFailedToNextAD(slotKey);
        }
    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped, so afterwards isReady returns false and onShow takes the
        // failure path.
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
    }

    @Override
    public void onPause() {
        if (rewardVideoAd != null) {
            rewardVideoAd.pause();
        }
    }

    @Override
    public void onResume() {
        if (rewardVideoAd != null) {
            rewardVideoAd.resume();
        }
    }
}
