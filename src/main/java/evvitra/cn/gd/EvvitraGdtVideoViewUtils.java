/*
 * Wraps a Tencent GDT rewarded video ad behind EvvitraVideoBaseManager. The constructor
 * initialises the GDT SDK with the app id when a data bean is present. initEvvitraMulVideoView
 * builds and loads the ad, and its callbacks send request, response, exposure and click tracking
 * for both the primary and the backup data bean. It also forwards cache, start, reward, finish,
 * click and close events to the listener keyed by slotKey. isReady gates onShow on the ad being
 * unshown and unexpired, and a failure sends slotKey to the base class's play or request failure
 * path.
 */
package evvitra.cn.gd;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * 广点通激励视频
 *
 **/
public class EvvitraGdtVideoViewUtils extends EvvitraVideoBaseManager {
    private final String tag = EvvitraGdtVideoViewUtils.class.getName();

    private Activity activity;
    private MulAdData.DataBean dataBean;
    /**
     * Tracking URLs from this bean are sent together with the primary ones. When it is null, null
     * is passed in their place.
     */
    private MulAdData.DataBean backupDataBean;
    private String appId;
    private String slotId;
    private String slotKey;

    /**
     * isRelevance is not stored. With a null data bean the SDK is not initialised and slotKey
     * becomes "G_null".
     */
    public EvvitraGdtVideoViewUtils(Activity activity, boolean isRelevance, MulAdData.DataBean dataBean, MulAdData.DataBean backupDataBean) {
        this.activity = activity;
        this.dataBean = dataBean;
        this.backupDataBean = backupDataBean;
        if (dataBean != null) {
            this.appId = dataBean.getAppid();
            this.slotId = dataBean.getSlotid();
            // 初始化广点通SDK
            GDTADManager.getInstance().initWith(activity, appId);
        }
        this.slotKey = "G_" + slotId;
    }

    private RewardVideoAD rewardVideoAd;

    /***
     * 初始化激励视频实体
     */
    @Override
    public void initEvvitraMulVideoView(int width, int height, final EvvitraRewardViewListener listener) {
        // The readiness key repeats the slot id, so slot "456" gives "G_456456".
        if (EvvitraMultUtils.isVideoNotReady(dataBean, activity, slotKey + slotId, listener)) {
            return;
        }
        //广点通
        rewardVideoAd = new RewardVideoAD(activity, slotId, new RewardVideoADListener() {
            @Override//广告状态监听器：广告被点击时调用
            public void onADClick() {
                //广告点击率和广告点击次数
                if (dataBean != null) {
                    // Click tracking is sent only while dataBean is non-null, before the listener
                    // is told.
                    EvvitraMultUtils.submitMulADBehavior(null, dataBean.getClk_tracking(), backupDataBean == null ? null : backupDataBean.getClk_tracking());
                }
                if (listener != null) {
                    listener.onRewardVideoClicked(slotKey);
                }
            }

            @Override//广告状态监听器：广告被关闭激励视频页面时调用
            public void onADClose() {
                if (listener != null) {
                    listener.onRewardVideoClosed(slotKey);
                }
            }

            @Override//广告状态监听器：广告曝光时调用
            public void onADExpose() {
                //广告展示率和展示次数
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, dataBean.getImp_tracking(), backupDataBean == null ? null : backupDataBean.getImp_tracking());
                }
            }

            @Override//广告状态监听器：广告状态变更为验证完毕时调用
            public void onReward() {
                if (listener != null) {
                    listener.onRewardVideoVerify(slotKey);
                }
            }

            @Override//广告状态监听器：广告加载成功时调用
            public void onADLoad() {
                if (dataBean != null) {
                    // Response tracking is sent on every load, while the cached event below is
                    // sent only if the ad exists and has not been shown yet.
                    EvvitraMultUtils.submitMulADBehavior(null, dataBean.getResp_tracking(), backupDataBean == null ? null : backupDataBean.getResp_tracking());
                }
                if (rewardVideoAd != null && !rewardVideoAd.hasShown()) {
                    if (listener != null) {
                        listener.onRewardVideoCached(slotKey);
                    }
                }
            }

            @Override//广告状态监听器：广告加载失败时调用。
            public void onError(AdError adError) {
                // The AdError details are dropped, and the base class receives slotKey, code 16
                // and a fixed message.
                EvvitraGdtVideoViewUtils.this.getRequestFailedToNextAD(slotKey, 16, "请求未获取到数据");
            }

            @Override//广告状态监听器：广告展示时调用
            public void onADShow() {
                if (listener != null) {
                    listener.onRewardVideoPlayStart(slotKey);
                }
            }

            @Override//广告状态监听器：视频缓存成功时调用
            public void onVideoCached() {
            }

            @Override//广告状态监听器：视频播放完毕时调用
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onRewardVideoFinish(slotKey);
                }
            }
        });
        if (dataBean != null) {
            // Request tracking is sent before loadAD, so it is counted whether or not the load
            // succeeds.
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), backupDataBean == null ? null : backupDataBean.getReq_tracking());
        }
        //加载广告数据
        rewardVideoAd.loadAD();
    }

    /**
     * The ad is treated as expired one second early. With an expire timestamp of 100000 ms, an
     * elapsedRealtime of 98999 is ready, and 99000 or more is not.
     */
    @Override
    public boolean isReady() {
        // 未展示过且距过期时间还有1秒以上
        return rewardVideoAd != null && !rewardVideoAd.hasShown() && SystemClock.elapsedRealtime() < (rewardVideoAd.getExpireTimestamp() - 1000);
    }

    @Override
    public void onShow() {
        if (isReady()) {
            // The ad is shown only after isReady passes. Otherwise slotKey goes to
            // getPlayFailedToNextAD.
            rewardVideoAd.showAD();
        } else {
            getPlayFailedToNextAD(slotKey);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Dropping the reference makes isReady return false, so a later onShow takes the failure
        // path.
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
    }
}
