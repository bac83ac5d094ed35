/*
 * Serves the ad SDK's requests to open a web page or an app detail page. It also tracks the
 * foreground activity through application lifecycle callbacks. Non-video app ads open the
 * installed app, start a download or view the jump URL. Video ads install dialog and show
 * listeners, report the click and request the reward dialog, which is launched with the latest
 * display model and reward settings. That model is shared state, written both by openAppDetailPage
 * and by onAdDisplayModel.
 */
package com.sydedex.sdk.ad.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sydedex.sdk.ad.HippoAdManager;
import com.sydedex.sdk.bean.AdInfo;
import com.sydedex.sdk.core.AdController;
import com.sydedex.sdk.core.AdInfoNotifier;
import com.sydedex.sdk.core.AdModelNotifier;
import com.sydedex.sdk.core.AdReadyNotifier;
import com.sydedex.sdk.core.DialogController;
import com.sydedex.sdk.core.ShowController;
import com.sydedex.sdk.report.AdEventReporter;
import com.sydedex.sdk.util.ActivityUtil;
import com.sydedex.sdk.view.WebViewActivity;
import com.sydedex.sdk.widget.HippoAdFactoryDialog;
import com.tencent.ep.shanhuad.adpublic.H5BrowserListener;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tmsdk.module.coin.TMSDKContext;

import java.io.Closeable;

public class H5Browser implements Application.ActivityLifecycleCallbacks,
		AdModelNotifier.Listener, H5BrowserListener, Closeable {

	/**
	 * Taken from the SDK's application context rather than the constructor argument; it is used
	 * for every toast and activity launch and for the unregister in close.
	 */
	public Context mContext = TMSDKContext.getApplicationContext();
	public Activity currentActivity;
	public boolean isDownloading = false;
    public Handler handler;

    public H5Browser(Context applicationContext) {
        handler = new myHandler();
        if (applicationContext == null) {
            return;
        }
        // A non-Application context is replaced by its application context, and the cast below
        // relies on that result being an Application.
        if (!(applicationContext instanceof Application)) {
            applicationContext = applicationContext.getApplicationContext();
        }
        //要求这是个Application
        Application application = (Application) applicationContext;
        application.registerActivityLifecycleCallbacks(this);
    }


	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {
		// Set on resume and cleared on pause, so it is non-null only while an activity is in the
		// foreground.
		currentActivity = activity;
	}

	@Override
	public void onActivityPaused(Activity activity) {
		currentActivity = null;
	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {

	}



	@Override
	public void openH5(String url) {
		ActivityUtil.log("openH5");
		if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(new Intent(mContext, WebViewActivity.class));
                        intent.putExtra("Url",url);
                        intent.putExtra("Title","");
                        // NEW_TASK is needed because mContext is an application context, not an
                        // activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
		}
	}



	public final void showToast(String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void openAppDetailPage(final AdMetaInfo info, AdDisplayModel model) {
		ActivityUtil.log("openAppDetailPage");
		// Stored before any branch so the reward dialog opened later reads this model; it is also
		// pushed to other listeners through AdModelNotifier.
		this.adDisplayModel = model;
		Log.e("上报3"," --------"+adDisplayModel.packageName);
		AdModelNotifier.getInstance().notifyAdDisplayModel(this.adDisplayModel);

		final String url = model.jumpUrl;

		// Non-video ad with no jump URL but a download URL: the app is opened if installed,
		// otherwise the click is reported and a download starts. With a jump URL it is viewed via
		// ACTION_VIEW. If both are missing, nothing happens.
		if (TextUtils.isEmpty(this.adDisplayModel.videoUrl)) {
			if (TextUtils.isEmpty(url)
					&& this.adDisplayModel.appDownloadUrl != null) {
                boolean isInstalled = ActivityUtil.isAppInstalled(mContext, info.getPackageName());
                if (isInstalled) {
                    AdController.getInstance().openApp(info, info.getPackageName(), this.adDisplayModel);
				} else {
                    AdEventReporter.getInstance(mContext).report(info, "点击", "");
					AdController.getInstance().startDownload(info, info.getPackageName(), this.adDisplayModel);
				}
			} else if (!TextUtils.isEmpty(url)) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setData(Uri.parse(url));
				TMSDKContext.getApplicationContext().startActivity(intent);
			}
		} else {
			// A video click within 2000 ms of the last accepted one, or while isDownloading is
			// true, only shows a toast. Example: clicks at 10000 and 11500 ms differ by 1500,
			// which is not above 2000, so the second click is rejected.
			if(System.currentTimeMillis() - lastVideoTime>2000L && !isDownloading){
                final AdInfo fuInfo = convertAdInfo(info);

				DialogController.getInstance().setListener(new AdListener(info));

                ShowController.getInstance().setListener(new ShowController.Listener() {
                    @Override
                    public void onShow(boolean isShow) {
                        if (isShow) {
                            ActivityUtil.log("HippoCoralDialogIsDownloadListener  " );
                            AdInfoNotifier.getInstance().notifyAdInfo(info);
                            AdReadyNotifier.getInstance().notifyReady(info, "video");
                        }
                    }
                });
				ActivityUtil.log("激励视频  " + info);
                AdEventReporter.getInstance(mContext).report(info, "点击", "video");
				// Recorded at acceptance, so the 2000 ms window starts from this click.
				lastVideoTime = System.currentTimeMillis();
				HippoAdManager.getInstance(mContext).onVideoComplete();
				DialogController.getInstance().setShow(true);
			}else{
				showToast("正在下载中...");
			}

		}

	}

    /**
     * Copies only the title, description, image, package name and download URL; other AdInfo
     * fields keep their defaults.
     */
    public AdInfo convertAdInfo(AdMetaInfo info) {
        AdInfo fuInfo = new AdInfo();
        String packageName = info.getPackageName();
        String downLoadUrl = info.getDownLoadUrl();
        fuInfo.title = info.title;
        fuInfo.desc = info.desc;
        fuInfo.image = info.image;
        fuInfo.packageName = packageName;
        fuInfo.appDownloadUrl = downLoadUrl;
        return fuInfo;
    }

	// Opens the reward dialog for the clicked video ad once it may be shown
	private class AdListener implements DialogController.Listener {
		private final AdMetaInfo info;

		AdListener(AdMetaInfo info) {
			this.info = info;
		}

		@Override
		public void onShow(boolean isShow) {
			if (isShow) {
				Intent intent = new Intent(mContext,
						HippoAdFactoryDialog.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				// The reward amount, unit text and times are read from the fields when the dialog
				// opens, so later changes to them apply; the display model goes in as a
				// Parcelable.
				intent.putExtra("desc", info.desc);
				intent.putExtra("nShowCoins", showCoins);
				intent.putExtra("nShowNames", showNames);
				intent.putExtra("times", times);
				bundle.putParcelable("adDisplayModel", adDisplayModel);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
                ShowController.getInstance().setShow(true);
			}
		}
	}

	/**
	 * Passes every message straight to the base Handler, so messages sent to handler get no
	 * special handling.
	 */
	class myHandler extends Handler {

		public myHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}

	}



    public AdDisplayModel adDisplayModel;
    /**
     * Defaults sent to the reward dialog as nShowCoins, nShowNames and times.
     */
    public int showCoins = 20;
    public String showNames = "元";
    public int times = 30;
	@Override
	public void onAdDisplayModel(AdDisplayModel adDisplayModel) {
		this.adDisplayModel = adDisplayModel;
	}

	@Override
	public void close() {
		if (currentActivity != null) {
			currentActivity = null;
		}
		Context app = mContext != null ? mContext.getApplicationContext() : null;
		if (app instanceof Application) {
			((Application) app).unregisterActivityLifecycleCallbacks(this);
		}
	}

    /**
     * Zero until the first accepted video click, so that first click always passes the 2000 ms
     * check.
     */
    public long lastVideoTime;

}
