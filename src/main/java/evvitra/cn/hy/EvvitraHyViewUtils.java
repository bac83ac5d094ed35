/*
 * Wraps the HyAdXOpen SDK's splash and banner ads in the EvvitraBaseViewManager contract; the
 * other ad formats in that contract are empty methods here. The constructor reads the app id and
 * slot id from dataBean, builds FLAG_AD and initialises the SDK. getSplash and getBannerView each
 * attach a touch recorder to their container, submit request tracking, create an ad sized from the
 * container and load it. The loaded callback then shows the ad in that same container. For splash,
 * canJump, isSplashEnd and isSplashSuccessful work with onPause and onResume: if the splash ends
 * while the page is paused, the close-and-navigate step waits until the page resumes.
 */
package evvitra.cn.hy;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenBannerAd;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenSplashAd;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenBannerListener;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenSplashListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
 * 开屏、横幅
 */
public class EvvitraHyViewUtils extends EvvitraBaseViewManager {
	public String TAG = EvvitraHyViewUtils.class.getName();
	public Activity activity;
	public MulAdData.DataBean dataBean;
	public MulAdData.DataBean dataBeanMobi;
	/**
	 * 开屏
	 */
	public HyAdXOpenSplashAd hyAdXOpenSplashAd;
	/**
	 * Records touches on the splash or banner container. The click callbacks later ask it for a
	 * map of views, which is applied to the click-tracking lists through getMulReplaceSt.
	 */
	public MonitorEvent monitorEvent;
	/**
	 * 页面处于前台时为 true，onPause 时置为 false，用于控制开屏结束后的跳转
	 */
	public boolean canJump = true;
	/**
	 * 开屏跳转
	 */
	public boolean isSplashEnd = false;
	/**
	 * 开屏成功
	 */
	public boolean isSplashSuccessful = false;
	/**
	 * 负责商的广告位id
	 */
	public String slotid;
	/**
	 * 负责商的id
	 */
	public String appId;
	/**
	 * Kept in a field so onResume can still report onSplashClosed after getSplash has returned.
	 */
	public EvvitraSplashViewListener evvitraSplashViewListener;
	/**
	 * 广告标识
	 */
	public String FLAG_AD = "H";
	/**
	 * 横幅广告
	 */
	public HyAdXOpenBannerAd hyAdXOpenBannerAd;

	public EvvitraHyViewUtils(Activity activity, boolean isHalfScreen, MulAdData.DataBean dataBean, MulAdData.DataBean dataBeanMobi) {
		this.activity = activity;
		this.dataBean = dataBean;
		this.dataBeanMobi = dataBeanMobi;
		// Created before any ad request, so the touch listeners and click callbacks have a
		// recorder to use.
		monitorEvent = new MonitorEvent();
		/**
		 * 注意: 负责广告的appid chlannelID
		 */
		if (dataBean != null && activity != null) {
			// Read only when both dataBean and activity are non-null; otherwise appId and slotid
			// remain null.
			appId = dataBean.getAppid();
			slotid = dataBean.getSlotid();
		}
		FLAG_AD = FLAG_AD + "_" + slotid;
		if (activity != null) {
			// Initialises the SDK with the application context and the resolved appId, which may
			// be null.
			HyAdXOpenSdk.getInstance().init(activity.getApplication(), appId);
		}
	}


	@Override
	public void getSplash(final ViewGroup splashcontainer, final TextView view, int width, int height, boolean isHalfScreen, final EvvitraSplashViewListener evvitraSplashViewListener) {
		// Returns early when EvvitraMultUtils reports the inputs unusable. In that case the
		// listener field is not stored and no ad is requested.
		if (EvvitraMultUtils.isSplashNotReady(dataBean, activity, FLAG_AD, splashcontainer, evvitraSplashViewListener)) {
			return;
		}
		this.evvitraSplashViewListener = evvitraSplashViewListener;
		// Returning false leaves the touch unconsumed, so it still reaches the ad view; the event
		// is only recorded for later click reporting.
		splashcontainer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (monitorEvent != null)
					monitorEvent.onTouch(event);
				return false;
			}
		});
		if (dataBean != null) {
			// For splash, request tracking is submitted before the ad object is created and
			// loaded. Both tracking lists are passed, with null for a missing dataBeanMobi.
			EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getReq_tracking());
		}
		// The ad is sized from the container's current pixel width and height; the width and
		// height parameters are not used.
		hyAdXOpenSplashAd = new HyAdXOpenSplashAd(activity, slotid, splashcontainer.getWidth(), splashcontainer.getHeight(), new HyAdXOpenSplashListener() {
			@Override
			public void onLoadSuccess() {
				AppUtil.log(TAG, "hyAdXOpenSplashAd onLoadSuccess");
			}

			@Override
			public void onLoadFailed(int errorCode, String message) {
				AppUtil.log(TAG, "hyAdXOpenSplashAd onLoadFailed" + message + ":" + errorCode);
				if (EvvitraMultUtils.getEvvitraNeedRequest(FLAG_AD)) {
					List<String> adList = new ArrayList<>();
					adList.add(errorCode + "");
					EvvitraMultUtils.submitMulADRequest(errorCode + "", dataBean == null ? null : dataBean.getMriid(), dataBeanMobi == null ? null : dataBeanMobi.getPad_mriid(), adList, dataBean == null ? null : dataBean.getReq_fail_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getReq_fail_tracking());
				}
				if (evvitraSplashViewListener != null) {
					// Failure reaches the caller as "code:message", for example errorCode 1001
					// with message "no fill" gives "1001:no fill".
					evvitraSplashViewListener.onFail(errorCode + ":" + message);
				}
			}

			@Override
			public void onAdLoaded(MulAdData.DataBean mulAdData) {
				AppUtil.log(TAG, "hyAdXOpenSplashAd onCacheReady");
				// Marked before show so that onResume knows a splash really loaded before it
				// closes and navigates.
				isSplashSuccessful = true;
				// The ad is shown into the container as soon as it loads, without waiting for the
				// caller.
				hyAdXOpenSplashAd.show(splashcontainer);
				if (EvvitraMultUtils.getEvvitraIsRecord(FLAG_AD)) {
					EvvitraMultUtils.submitMulADCallback(FLAG_AD + ",1", dataBean == null ? null : dataBean.getMriid(), dataBeanMobi == null ? null : dataBeanMobi.getPad_mriid(), dataBean == null ? null : dataBean.getBack_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getBack_tracking());
				}
			}

			@Override
			public void onShow() {
				AppUtil.log(TAG, "hyAdXOpenSplashAd onShow");
				if (evvitraSplashViewListener != null) {
					evvitraSplashViewListener.onEvvitraADPresent();
				}
			}

			@Override
			public void onClick() {
				AppUtil.log(TAG, "hyAdXOpenSplashAd onClick");
				if (monitorEvent != null) {
					// The recorded touch data is turned into a map for this container and applied
					// to both beans' click-tracking lists. The splash listener gets no click
					// event.
					Map<String, View> map = monitorEvent.onClick(splashcontainer);
					if (EvvitraMultUtils.getEvvitraNeedClick(FLAG_AD)) {
						EvvitraMultUtils.submitMulADClick(FLAG_AD, dataBean == null ? null : dataBean.getMriid(), dataBeanMobi == null ? null : dataBeanMobi.getPad_mriid(), EvvitraMultUtils.getMulReplaceSt(dataBean == null ? null : dataBean.getClick_tracking(), map), EvvitraMultUtils.getMulReplaceSt(dataBeanMobi == null ? null : dataBeanMobi.getClick_tracking(), map));
					}

				}
			}

			@Override
			public void onDismiss() {
				AppUtil.log(TAG, "hyAdXOpenSplashAd onDismiss");
				isSplashEnd = true;
				// isSplashEnd was just set, so the check depends on canJump: while paused, nothing
				// happens here and onResume does the close and navigation instead.
				if (canJump && isSplashEnd) {
					evvitraSplashViewListener.onSplashClosed(FLAG_AD);
					// next comes from the base manager and runs after the caller has been told the
					// splash closed.
					next(activity);
				}
			}
		});
		hyAdXOpenSplashAd.load();
	}

	@Override
	public void getDraw(int width, int height, int dpiDef, EvvitraDrawViewListener evvitraDrawViewListener) {

	}

	@Override
	public void getSpot(int width, int height, EvvitraSpotViewListener evvitraSpotViewListener) {

	}

	@Override
	public void loadSpot(int width, int height, EvvitraSpotViewListener evvitraSpotViewListener) {

	}

	@Override
	public void showSpot(EvvitraSpotViewListener evvitraSpotViewListener) {

	}

	@Override
	public void loadSplash(int width, int height, TextView txtjumpview, Class<?> objclass, boolean isAcross, EvvitraSplashViewListener evvitraSplashViewListener) {

	}

	@Override
	public void showSplash(ViewGroup splashcontainer) {

	}

	@Override
	public void getNative(int screenWidth, int osVersion, EvvitraNativeViewListener nativeViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {

	}

	@Override
	public void getNativeSelfRender(int screenWidth, int osVersion, EvvitraNativeViewListener nativeViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {

	}

	@Override
	public void loadContent(EvvitraContentViewListener evvitraContentViewListener) {

	}



	@Override
	public void getBannerView(ViewGroup bannerContainer, int width, int height, EvvitraBannerViewListener bannerViewListener) {
		if (EvvitraMultUtils.isBannerNotReady(dataBean, activity, FLAG_AD, bannerContainer, bannerViewListener)) {
			return;
		}
		bannerContainer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (monitorEvent != null)
					monitorEvent.onTouch(event);
				return false;
			}
		});
		// If either size is non-positive, a 600x150 (4:1) ratio is used instead.
		if (width <= 0 || height <= 0) {
			width = 600;
			height = 150;
		}
		AppUtil.log(TAG, "hyAdXOpenBannerAd getBannerView: ");
		// The ad height keeps the width:height ratio against the container width. For example, a
		// 1080-pixel container with 600x150 gives 1080*150/600 = 270. Multiplying first matters,
		// because 150/600 in integer arithmetic would be 0.
		hyAdXOpenBannerAd = new HyAdXOpenBannerAd(activity, slotid, bannerContainer.getWidth(), bannerContainer.getWidth() * height / width, new HyAdXOpenBannerListener() {
			@Override
			public void onLoadSuccess() {
				AppUtil.log(TAG, "hyAdXOpenBannerAd onLoadSuccess");
			}

			@Override
			public void onLoadFailure(int errorCode, String message) {
				AppUtil.log(TAG, "hyAdXOpenBannerAd onLoadFailure" + message + ":" + errorCode);
				if (EvvitraMultUtils.getEvvitraNeedRequest(FLAG_AD)) {
					List<String> adList = new ArrayList<>();
					adList.add(errorCode + "");
					EvvitraMultUtils.submitMulADRequest(errorCode + "", dataBean == null ? null : dataBean.getMriid(), dataBeanMobi == null ? null : dataBeanMobi.getPad_mriid(), adList, dataBean == null ? null : dataBean.getReq_fail_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getReq_fail_tracking());
				}
				if (bannerViewListener != null) {
					bannerViewListener.onFail(errorCode + ":" + message);
				}
			}

			@Override
			public void onAdLoaded(MulAdData.DataBean mulAdData) {
				AppUtil.log(TAG, "hyAdXOpenBannerAd onCacheReady");
				// Shows the ad first, then submits callback tracking, then tells the listener the
				// load succeeded.
				hyAdXOpenBannerAd.show(bannerContainer);
				if (EvvitraMultUtils.getEvvitraIsRecord(FLAG_AD)) {
					EvvitraMultUtils.submitMulADCallback(FLAG_AD + ",1", dataBean == null ? null : dataBean.getMriid(), dataBeanMobi == null ? null : dataBeanMobi.getPad_mriid(), dataBean == null ? null : dataBean.getBack_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getBack_tracking());
				}
				if (bannerViewListener != null) {
					bannerViewListener.onAdLoadSuccess();
				}
			}

			@Override
			public void onShow() {
				AppUtil.log(TAG, "hyAdXOpenBannerAd onShow");
				if (bannerViewListener != null) {
					bannerViewListener.onAdShow();
				}
			}

			@Override
			public void onClick() {
				AppUtil.log(TAG, "hyAdXOpenBannerAd onClick");
				if (monitorEvent != null) {
					// Same map-based click tracking as the splash. Here the listener's onAdClick
					// runs only inside the monitorEvent check.
					Map<String, View> map = monitorEvent.onClick(bannerContainer);
					if (EvvitraMultUtils.getEvvitraNeedClick(FLAG_AD)) {
						EvvitraMultUtils.submitMulADClick(FLAG_AD, dataBean == null ? null : dataBean.getMriid(), dataBeanMobi == null ? null : dataBeanMobi.getPad_mriid(), EvvitraMultUtils.getMulReplaceSt(dataBean == null ? null : dataBean.getClick_tracking(), map), EvvitraMultUtils.getMulReplaceSt(dataBeanMobi == null ? null : dataBeanMobi.getClick_tracking(), map));
					}
					if (bannerViewListener != null) {
						bannerViewListener.onAdClick();
					}
				}
			}

			@Override
			public void onClose() {
				// A banner close is only logged; the listener is not told.
				AppUtil.log(TAG, "hyAdXOpenBannerAd onClose");
			}
		});
		if (dataBean != null) {
			// Request tracking is sent after the banner object is built and just before load.
			EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getReq_tracking());
		}
		hyAdXOpenBannerAd.load();
	}

	@Override
	public void loadBannerView(int width, int height, EvvitraSplashViewListener bannerViewListener) {

	}

	@Override
	public void showBannerView(ViewGroup bannerContainer, EvvitraSplashViewListener evvitraSplashViewListener) {

	}

	@Override
	public void onDestroy() {
		// The base cleanup runs first, then both ad references are dropped.
		super.onDestroy();
		if (hyAdXOpenBannerAd != null) {
			hyAdXOpenBannerAd = null;
		}
		if (hyAdXOpenSplashAd != null) {
			hyAdXOpenSplashAd = null;
		}

	}

	@Override
	public void onPause() {
		AppUtil.log(TAG, "hyAdXOpenSplashAd onPause:canJump " + canJump);
		// While paused, a splash dismiss does not close or navigate; that step is left to
		// onResume.
		canJump = false;
	}

	@Override
	public void onResume() {
		AppUtil.log(TAG, "hyAdXOpenSplashAd onResume:canJump " + canJump);
		// Acts only after a pause. It closes and navigates only if a splash both loaded and was
		// dismissed in the meantime.
		if (!canJump) {
			canJump = true;
			if (isSplashSuccessful && isSplashEnd) {
				if (evvitraSplashViewListener != null) {
					evvitraSplashViewListener.onSplashClosed(FLAG_AD);
				}
				next(activity);
			}
		}

	}

}
