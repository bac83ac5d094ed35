/*
 * Shows a web page as a full activity: onCreate loads the URL from the jumpUrl extra into a
 * JavaScript-enabled WebView, and each finished page load checks a stored per-day marker to see
 * whether this is the first start today, flagging AdStateManager when it is. The back button just
 * finishes the activity.
 */
package com.sydedex.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.sydedex.sdk.R;
import com.sydedex.sdk.core.AdStateManager;
import com.sydedex.sdk.util.ActivityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HippoCardRollWeb extends Activity {

	/**
	 * Compares today's date, formatted as year-month-day, with the date stored in private
	 * preferences; when they differ it commits today's date and returns true, so a second call on
	 * the same day returns false. Any exception also returns true.
	 */
	public static boolean isFirstStartToday(Context pContext) {
		boolean brtn = false;
		String todayTime = "";
		try {
			SharedPreferences startCountInfo = pContext.getSharedPreferences("NB_TODAY_FIRST_START_APP", Context.MODE_PRIVATE);
			String oldTime = startCountInfo.getString("startAppTime", "2020-10-08");
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			todayTime = df.format(new Date());
			if (TextUtils.isEmpty(todayTime) == false && TextUtils.isEmpty(oldTime) == false) {
				if (oldTime.equals(todayTime) == false) {
					startCountInfo.edit().putString("startAppTime", todayTime).commit();
					brtn = true;
				}
			}
		} catch (Exception e) {
			Log.e("卡券广告", "是否为今日首次启动APP,获取异常：" + e.toString());
			brtn = true;
		}
		return brtn;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hippo_card_roll_web);
		Intent intent = getIntent();
		String url = intent.getStringExtra("jumpUrl");
		ActivityUtil.setupWindow(this);
		WebView webView = (WebView) findViewById(R.id.hippo_cardroll_web);
		webView.loadUrl(url);
		// 启用javascript
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportZoom(true);
		// 遇到连接时，不启动独立的浏览器工作，让WebView直接处理
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// The marker is written on the first true result, so only the first page finish of
				// a day sets the flag; later loads that day, including redirects, only log.
				if (isFirstStartToday(HippoCardRollWeb.this)) {
					AdStateManager.getInstance().setFirstStartToday(true);
				} else {
					Log.e("Constraints", "不是今日首次启动APP");
				}
            }
		});
		ImageButton btnBack = (ImageButton) findViewById(R.id.hippo_cardroll_btnback);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
