/*
 * Runs a rewarded video as its own activity. onCreate starts two background threads: one requests
 * the coin tasks of type 104 and finishes the activity with an error report if none come back, and
 * the other builds an ad config for the same type and loads a reward video for the resulting
 * position. The video listener forwards play, click, completion, close and error events to
 * HippoAdManager, and close or error finishes the activity. The two threads run independently, so
 * the video load does not wait for the task list.
 */
package com.sydedex.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.sydedex.sdk.ad.Constant;
import com.sydedex.sdk.ad.CoralUtil;
import com.sydedex.sdk.ad.HippoAdManager;
import com.sydedex.sdk.util.ActivityUtil;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.adbuilder.RewardVideo;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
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

public class HippoCoralVideo extends Activity {

	//任务菜单
	public ArrayList<CoinTaskType> taskTypes;
    public Context context;
	public Dialog dialog = null;
	public CoinManager coinManager;
    //广告管理器
	public AdManagerImpl adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        //任务管理器
		coinManager = ManagerCreator.getManager(CoinManager.class);
        //广告管理器
        adManager = new AdManagerImpl();
        //加载任务匣子
        loadCoinTasks();
        //加载视频广告
		loadExitAd();


    }
	public void loadCoinTasks() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					CoinRequestInfo coinRequestInfo = new CoinRequestInfo();
					coinRequestInfo.uwa = ActivityUtil.getAccountId(context);
					coinRequestInfo.vwa = Constant.appSecret;
					ArrayList<CoinTaskType> parentList = new ArrayList<CoinTaskType>();
					ArrayList<Integer> taskTypeIds = new ArrayList<Integer>();
					taskTypeIds.add(104);
					Coin coins = new Coin();
					// Only a result of 0 with a non-empty parentList counts as success; anything
					// else is reported to HippoAdManager with the result code, and the activity
					// finishes. Exceptions are only printed.
					int result = coinManager.c(coinRequestInfo, taskTypeIds, coins, parentList);
					if (result == 0 && parentList.size() > 0) {
						taskTypes = parentList;
					} else {
						HippoAdManager.getInstance(context).onVideoError(result, "Card GetTasks error");
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	public final void loadExitAd() {
		new Thread() {
			@Override
			public void run() {
				AdRequestData mAd = null;
				Bundle bundle = new Bundle();
				bundle.putInt(AdConfig.AD_KEY.AD_NUM.name(), 10);
				bundle.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), context.getApplicationInfo().packageName);
				AdConfig adConfig = new AdConfig(104, bundle);
				// The fetched config, not adConfig, is what AdConfigManager.b turns into the
				// request data that supplies positionId and positionFormatTypes.
				AdConfig adConfig2 = CoralUtil.fetchAdConfig(adConfig, 5000L);
				mAd = AdConfigManager.b(adConfig2);
				loadRewardVideo(mAd.positionId,mAd.positionFormatTypes);
				// The activity finishes when the ad is closed or fails. The listener callbacks
				// refer to this activity and its context.
			}
		}.start();
	}
	public final void loadRewardVideo(int positionId, List<Integer> positionFormateTypes) {
		final RewardVideo rewardVideo = new RewardVideo();
        List<AdID> adlistID = new ArrayList<AdID>();
        adlistID.add(new AdID(positionId, 968, 300));
        rewardVideo.load(new RewardVideo.RVListener() {
			@Override
			public void loaded() {
				// showAD runs as soon as loading finishes, with this activity as its host.
				rewardVideo.showAD(HippoCoralVideo.this);
                // The reward is reported when playback completes.
			}
			@Override
            //关闭
			public void onClose() {
				// Closing is reported before the activity finishes, whether or not the video
				// played to the end.
				HippoAdManager.getInstance(context).onVideoClosed();
				finish();
			}
			@Override
            //点击
			public void onClick() {
				HippoAdManager.getInstance(context).onAdClick("Video");
			}
			@Override
            //播放
			public void onVideoPlay() {
				Log.e("HippoCoralVideo", "loaded");
                HippoAdManager.getInstance(context).onVideoPlay();
			}
			@Override
			public void onVideoComplete() {
				Log.e("onVideoComplete", "onVideoComplete_onAdError");
				HippoAdManager.getInstance(context).onVideoReward("Video");
			}
			@Override
			public void onAdError(ADError adError) {
				Log.e("gotRewardVedio", "gotRewardVedio_onAdError");
                // The ad's own error code and message go through the same onVideoError path that a
                // failed task request uses.
                HippoAdManager.getInstance(context).onVideoError(adError.code,adError.msg);
                finish();
			}
		}, context,new AdID(positionId, null,968, 300));
	}
}
