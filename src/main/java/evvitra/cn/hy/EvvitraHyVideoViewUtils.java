/*
 * Wraps the HyAdXOpen SDK's rewarded ("motivate") video ad in the EvvitraVideoBaseManager
 * contract. The constructor reads the app id and slot id from dataBean, builds FLAG_AD and
 * initialises the SDK. initEvvitraMulVideoView then creates and loads an ad. Its SDK callbacks
 * become EvvitraRewardViewListener events, plus tracking submissions through EvvitraMultUtils for
 * dataBean and the optional dataBeanMobi. isReady becomes true only in the cache-ready callback,
 * after which onShow plays the ad, and each init call resets the three state flags so one instance
 * can load again.
 */
package evvitra.cn.hy;

import android.app.Activity;

import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenMotivateVideoAd;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * 激励视频
 */
public class EvvitraHyVideoViewUtils extends EvvitraVideoBaseManager {
	public String TAG = EvvitraHyVideoViewUtils.class.getName();
	public Activity activity;
	public MulAdData.DataBean dataBean;
	public MulAdData.DataBean dataBeanMobi;
	public HyAdXOpenMotivateVideoAd hyAdXOpenMotivateVideoAd;
	/**
	 * Set only inside onCacheReady and only when a listener was supplied; isReady() returns it as
	 * is.
	 */
	public boolean isReady = false;
	/**
	 * Makes onEvvitraVideoViewADStarted fire at most once per load, even if the SDK reports onShow
	 * more than once.
	 */
	public boolean isStart = false;
	public String appId;
	public String slotid;
	/**
	 * Becomes true on the SDK reward callback and is forwarded to the listener as the verify
	 * result.
	 */
	public boolean isVerify = false;
	/**
	 * The constructor turns this into "H_" plus the slot id, for example "H_123" for slot id
	 * "123". If dataBean or activity is null, slotid stays null and string concatenation yields
	 * "H_null".
	 */
	public String FLAG_AD = "H";

	public EvvitraHyVideoViewUtils(Activity activity, boolean isHalfScreen, MulAdData.DataBean dataBean, MulAdData.DataBean dataBeanMobi) {
		this.activity = activity;
		this.dataBean = dataBean;
		this.dataBeanMobi = dataBeanMobi;
		/**
		 * 注意: 负责广告的appid chlannelID
		 */
		if (dataBean != null && activity != null) {
			// The app id and slot id are read only when both dataBean and activity are present;
			// otherwise both stay null.
			appId = dataBean.getAppid();
			slotid = dataBean.getSlotid();
		}
		FLAG_AD = FLAG_AD + "_" + slotid;
		if (activity != null) {
			// The SDK is initialised with the application context rather than the activity, using
			// whatever appId was resolved above.
			HyAdXOpenSdk.getInstance().init(activity.getApplication(), appId);
		}

	}

	@Override
	public void initEvvitraMulVideoView(int width, int height, EvvitraRewardViewListener evvitraSplashViewListener) {
		// Returns early when EvvitraMultUtils reports the inputs unusable; then no ad is created
		// or loaded and the flags keep their old values.
		if (EvvitraMultUtils.isVideoNotReady(dataBean, activity, FLAG_AD, evvitraSplashViewListener)) {
			return;
		}
		// Clears state from any earlier load, so a stale isReady cannot let onShow play before the
		// new ad is cached.
		isReady = false;
		isStart = false;
		isVerify = false;
		AppUtil.log(TAG, "initEvvitraMulVideoView" + FLAG_AD);
		// Each call replaces the previous ad object. The callbacks read this instance's dataBean,
		// dataBeanMobi and FLAG_AD fields.
		hyAdXOpenMotivateVideoAd = new HyAdXOpenMotivateVideoAd(activity, slotid, new HyAdXOpenListener() {
			@Override
			public void onLoadSuccess() {
				AppUtil.log(TAG, "hyAdXOpenMotivateVideoAd onLoadSuccess");

			}

			@Override
			public void onLoadFailed(int errorCode, String message) {
				AppUtil.log(TAG, "hyAdXOpenMotivateVideoAd onLoadFailed" + message + ":" + errorCode);
				// Failure tracking is gated per ad flag. The error code is sent both as the first
				// argument and as a one-element list.
				if (EvvitraMultUtils.getEvvitraNeedRequest(FLAG_AD)) {
					List<String> adList = new ArrayList<>();
					adList.add(errorCode + "");
					EvvitraMultUtils.submitMulADRequest(errorCode + "", dataBean == null ? null : dataBean.getMriid(), dataBeanMobi == null ? null : dataBeanMobi.getPad_mriid(), adList, dataBean == null ? null : dataBean.getReq_fail_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getReq_fail_tracking());
				}
				if (evvitraSplashViewListener != null) {
					// A load failure reaches the caller as a close, so it is handled the same way
					// as a finished ad.
					evvitraSplashViewListener.onEvvitraVideoViewADClosed(FLAG_AD);
				}
			}

			@Override
			public void onShow() {
				if (!isStart) {
					isStart = true;
					if (evvitraSplashViewListener != null) {
						evvitraSplashViewListener.onEvvitraVideoViewADStarted(FLAG_AD);
					}
				}
			}

			@Override
			public void onShowFailed(int errorCode, String message) {
				AppUtil.log(TAG, "hyAdXOpenMotivateVideoAd onShowFailed" + message + ":" + errorCode);
				if (evvitraSplashViewListener != null) {
					evvitraSplashViewListener.onEvvitraVideoViewADClosed(FLAG_AD);
				}
				// Here the close is reported before the failure tracking, the reverse of the order
				// in onLoadFailed.
				if (EvvitraMultUtils.getEvvitraNeedShow(FLAG_AD)) {
					List<String> adList = new ArrayList<>();
					adList.add(errorCode + "");
					EvvitraMultUtils.submitMulADShow(errorCode + "", dataBean == null ? null : dataBean.getMriid(), dataBeanMobi == null ? null : dataBeanMobi.getPad_mriid(), adList, dataBean == null ? null : dataBean.getShow_fail_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getShow_fail_tracking());
				}
			}

			@Override
			public void onClick() {
				AppUtil.log(TAG, "hyAdXOpenMotivateVideoAd onClick");
				if (EvvitraMultUtils.getEvvitraNeedClick(FLAG_AD)) {
					EvvitraMultUtils.submitMulADClick(FLAG_AD, dataBean == null ? null : dataBean.getMriid(), dataBeanMobi == null ? null : dataBeanMobi.getPad_mriid(), dataBean == null ? null : dataBean.getClick_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getClick_tracking());
				}
				if (evvitraSplashViewListener != null) {
					evvitraSplashViewListener.onEvvitraVideoViewADClicked(FLAG_AD);
				}
			}

			@Override
			public void onDismissed() {
				AppUtil.log(TAG, "hyAdXOpenMotivateVideoAd onDismissed");
				if (evvitraSplashViewListener != null) {
					evvitraSplashViewListener.onEvvitraVideoViewADClosed(FLAG_AD);
				}
			}

			@Override
			public void onComplete() {
				AppUtil.log(TAG, "hyAdXOpenMotivateVideoAd onComplete");
				if (evvitraSplashViewListener != null) {
					evvitraSplashViewListener.onEvvitraVideoViewADComplete(FLAG_AD);
				}
			}

			@Override
			public void onAdReward(Object result) {
				AppUtil.log(TAG, "hyAdXOpenMotivateVideoAd onAdReward " + result);
				isVerify = true;
				if (evvitraSplashViewListener != null) {
					evvitraSplashViewListener.onEvvitraVideoViewADRewardVerify(FLAG_AD, isVerify);
				}
			}

			@Override
			public void onCacheReady(MulAdData.DataBean refreshAdUrl, MulAdData.DataBean dataBean) {
				AppUtil.log(TAG, "hyAdXOpenMotivateVideoAd onCacheReady");
				if (evvitraSplashViewListener != null) {
					// With a null listener the flag is never set, so isReady() stays false for
					// that load.
					isReady = true;
					if (EvvitraMultUtils.getEvvitraIsRecord(FLAG_AD)) {
						EvvitraMultUtils.submitMulADCallback(FLAG_AD + ",1", dataBean == null ? null : dataBean.getMriid(), dataBeanMobi == null ? null : dataBeanMobi.getPad_mriid(), dataBean == null ? null : dataBean.getBack_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getBack_tracking());
					}
					evvitraSplashViewListener.onEvvitraVideoViewADLoadSuccess(FLAG_AD);
				}
			}
		});

		// The load starts first, and request tracking is submitted only when dataBean is non-null.
		hyAdXOpenMotivateVideoAd.load();
		if (dataBean != null) {
			EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getReq_tracking());
		}
	}

	@Override
	public boolean isReady() {
		return isReady;
	}

	@Override
	public void onShow() {
		// Does nothing unless an ad was created by initEvvitraMulVideoView and not cleared by onDestroy since.
		if (hyAdXOpenMotivateVideoAd != null) {
			hyAdXOpenMotivateVideoAd.show();
		}
	}

	@Override
	public void onDestroy() {
		if (hyAdXOpenMotivateVideoAd != null) {
			hyAdXOpenMotivateVideoAd = null;
		}

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}
}
