/*
 * Runs a timed, step-by-step diagnostic of the host app and the SDK, writing each result into its
 * own labelled view on one screen. A main-thread Handler drives the steps by message number: steps
 * 1 to 5 (device info, SDK parameters, permissions, X5/SDK init, JS bridge) chain to each other
 * with one-second delays. Steps 6 to 9 and 16 leave the app to do something (open an ad, share,
 * launch a fast app, run a hotword task, run a CPA task), then read the foreground activity or
 * wait for onResume. The next step is only queued once that check reports back. Returning to this
 * screen goes through MdEmptyActivity, and the shared flags pendingSettingsReturn,
 * permissionPending and hotwordTaskRunning tell onResume which step to queue next.
 */
package com.drabevia.sdk.mduisdk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.zx.mj.wztt.R;

import com.drabevia.sdk.mduisdk.common.AdData;
import com.drabevia.sdk.mduisdk.model.CpaWebModel;
import com.drabevia.sdk.mduisdk.util.ConfigStore;
import com.drabevia.sdk.mduisdk.util.DeviceInfo;
import com.drabevia.sdk.mduisdk.util.Logger;
import com.drabevia.sdk.mduisdk.util.PermissionUtil;
import com.drabevia.sdk.mduisdk.util.ShareHelper;
import com.tencent.smtt.sdk.QbSdk;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Diagnostic screen built on AsoWebViewActivity, reusing its WebView setup, task openers and CPA
 * handling while registering itself as the page's JavaScript bridge.
 */
public class SlefCheckingActivity extends AsoWebViewActivity {

    public TextView basicMsgText;
    public WebView webView;
    public Context appContext;
    public LinearLayout basicMsgLayout, basicParamsLayout, permissionLayout, initLayout;
    public TextView basicParamsText, basicMsgDefectText, permissionText, x5ResultText, functionsText, functionDefectText, miniText, shareText, fastAppText, cpaText, hotNewsText;
    /**
     * Accumulates the device lines shown in step 1; it is only appended to, so a second run of
     * step 1 would repeat the text.
     */
    public String reportText = "";
    /**
     * Comma-terminated list of expected bridge names that the page did not report, for example
     * "isRoot,tb618Status,"; it is never cleared between calls to getFunctions.
     */
    public String missingJsMethods = "";
    /**
     * Names the page is expected to report as registered; getFunctions checks each one against the
     * string it receives.
     */
    public String[] jsNames = {"shareArticle", "baiduJsUrl", "checkAppInstalled", "clickTaskItem", "clickTbsAd", "downloadApkByUrl",
            "finishPage", "getAppKey", "getAppList", "getBaseParams", "getCid", "getCuid", "getHardwareMessage",
            "getImei", "getNetWorkTypeInteger", "getOaid", "getScreenHeight", "getScreenResolution", "getScreenWidth", "getSdkVersion", "getToken", "getTopActivity",
            "getTopPackage", "homePage", "isAppInstalled", "isGuideClickPage", "isNetworkConnected", "isPhonePermission", "isRoot",
            "isSdkInited", "isUsageAccessPermission", "isWifiProxy", "isWritePermission", "isX5Core", "launchGet", "launchPost",
            "openApp", "openAppByDeeplink", "openDownloadPage", "openMiniProgram", "openOutsideTask", "openUrl", "openUrlBySystemBrowser",
            "openUrlInCurrentPage", "openYyzOutsideTask", "pageInitFinish", "requestFlowWindowPermission", "setPageTitle",
            "showFeedbackEntrance", "showFloatWindow", "showTips", "taskDetailShow", "tb618Status"};
    /**
     * Created in onCreate before any step is queued; every check posts its delayed follow-up
     * through it.
     */
    public Handler handler;
    // Sample CPA task link used to run the CPA check
    public String cpaUrl = "mdtec://capItemClick?accounts=&activities=&activity_duration=1&app_id=10368&app_ids=&area_ids=&auto_download=0&createtime=2019-12-02%2011%3A49%3A16&day_limit=600&deep_desc=&deep_example=&deep_price=&deep_ratio=0&description=%E6%89%93%E5%BC%80%E5%BA%94%E7%94%A8%EF%BC%8C%E5%8A%A1%E5%BF%85%E6%89%8B%E6%9C%BA%E5%8F%B7%E6%B3%A8%E5%86%8C%E7%99%BB%E5%BD%95%EF%BC%8C%E9%80%89%E6%8B%A9%E8%BA%AB%E4%BB%BD%E3%80%81%E5%AE%8C%E5%96%84%E8%B5%84%E6%96%99%EF%BC%8C%E8%BF%9B%E5%85%A5%E4%B8%BB%E9%A1%B5%E4%BD%93%E9%AA%8C%E8%AF%BE%E7%A8%8B%E8%AE%B2%E8%A7%A33%E5%88%86%E9%92%9F%EF%BC%8C%E8%BD%BB%E6%9D%BE%E8%8E%B7%E5%BE%97%E5%A5%96%E5%8A%B1%EF%BC%81&download_link=http%3A%2F%2Fdownloads.example%2Fapp.apk&downloaded=1&duration=15&exchange=85&exdw=%E9%87%91%E5%B8%81&from=md&guide_img=&guide_img_enable=0&id=1749&installed=1&isTest=0&is_filter_package=1&is_update_install=0&isonline=1&logo=https%3A%2F%2Fpic.example%2Fuploads%2F20191205%2Flogo.png&minios=&name=%E6%B4%8B%E8%91%B1%E5%AD%A6%E9%99%A2&package_name=com.yangcong345.android.phone&price=25.5%E9%87%91%E5%B8%81&price_all=45.9&price_all_exdw=45.9%E9%87%91%E5%B8%81&priority=0&priority_top=0&rewarded_count=0&scene_code=scpaiy&sign_activities=&sign_description=%E6%89%93%E5%BC%80%E5%BA%94%E7%94%A8%EF%BC%8C%E4%BD%93%E9%AA%8C%E5%90%84%E9%A1%B9%E5%8A%9F%E8%83%BD3%E5%88%86%E9%92%9F%E5%8D%B3%E5%8F%AF%E8%8E%B7%E5%BE%97%E5%A5%96%E5%8A%B1%E3%80%82&sign_duration=120&sign_interval=1%2C2%2C3%2C4%2C5%2C6%2C7&sign_price=0.075%2C0.0375%2C0.0375%2C0.0225%2C0.0225%2C0.0225%2C0.0225&sign_price_total=20.4&sign_price_total_exdw=20.4%E9%87%91%E5%B8%81&sign_prop=100%2C100%2C100%2C100%2C100%2C100%2C100&sign_tabone=1&sign_tasks=&sign_times=&size=64.36&task_prop=100&time_interval=00%3A00-23%3A59&total_left=0&total_limit=9999999&ttl=1800&tuia_adid=&tuia_url=&type=CPD&updatetime=2019-12-10%2009%3A21%3A43&uprice=0.3&uprice_all=0.54&usign_price_total=0.24&a=1&cid=20&cuid=YOUR_CUID&imei=000000000000000&isX5Success=1&oaid=00000000-0000-0000-0000-000000000000&rdo=0&sdkversion=3.1.0.12&sign=YOUR_SIGN&token=YOUR_TOKEN&isSignType=0&isAutoDownload=1&buttonName=%E5%B9%82%E5%8A%A8%E5%B9%BF%E5%91%8Ademo&isFlowWindowForceOpen=1";

    /**
     * Hex-encodes the MD5 digest of src, lower case with two digits per byte, so a 16-byte digest
     * gives 32 characters.
     */
    public static String md5Hex(byte[] src) {
        StringBuffer sb = new StringBuffer();
        try {

            // If MD5 is unavailable, the catch below leaves the buffer empty and the method
            // returns an empty string rather than throwing.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(src);
            byte[] bytes = digest.digest();
            for (int i = 0; i < bytes.length; ++i) {
                // Masking with 255 turns a negative byte into 0 to 255, for example -1 becomes ff.
                // A value below 16, such as 0x0A, gives the single digit a, so a 0 is added in
                // front to make 0a.
                if (Integer.toHexString(255 & bytes[i]).length() == 1) {
                    sb.append("0").append(Integer.toHexString(255 & bytes[i]));
                } else {
                    sb.append(Integer.toHexString(255 & bytes[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * CPA listeners may call back off the UI thread, so the text is set through runOnUiThread.
     */
    private void showCpaResult(String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cpaText.setText("10、CPA任务自检：" + result);
            }
        });
    }

    /**
     * Step 5: runs jsText('1') in the loaded page and reveals the defect line; the actual check
     * happens when the page calls getFunctions through the bridge.
     */
    private void showJsBridgeStatus() {
        webView.loadUrl("javascript:jsText('1')");
        functionDefectText.setVisibility(View.VISIBLE);
    }

    /**
     * Binds all result views and starts loading the local test page early, so the bridge and page
     * are ready by step 5.
     */
    private void initViews() {
        webView = findViewById(R.id.webview);
        webView.addJavascriptInterface(this, "midong"); //需要将js方法与安卓方法绑定，否则webview无法调用SDK相关方法
        // Must follow addJavascriptInterface so the bridge exists before the test page's scripts
        // run.
        initWebView(webView, null);
        webView.loadUrl("file:///android_asset/test.html");
        basicMsgLayout = findViewById(R.id.ll_basic_msg);
        basicMsgText = findViewById(R.id.tv_basic_msg);
        basicParamsLayout = findViewById(R.id.ll_basic_params);
        basicMsgDefectText = findViewById(R.id.tv_basic_msg_defect);
        basicParamsText = findViewById(R.id.tv_basic_params);
        permissionLayout = findViewById(R.id.ll_permission);
        permissionText = findViewById(R.id.tv_permission);
        initLayout = findViewById(R.id.ll_init);
        x5ResultText = findViewById(R.id.tv_x5_result);
        functionDefectText = findViewById(R.id.tv_function_defect);
        functionsText = findViewById(R.id.tv_functions);

        miniText = findViewById(R.id.tv_mini);
        shareText = findViewById(R.id.tv_share);
        fastAppText = findViewById(R.id.tv_fast_app);
        cpaText = findViewById(R.id.tv_cpa);
        hotNewsText = findViewById(R.id.tv_hot_news);
    }

    /**
     * Step 1: appends OS release, package name, model and the app's signing-certificate MD5 to
     * reportText and shows it.
     */
    private void showBasicInfo() {
        basicMsgLayout.setVisibility(View.VISIBLE);
        reportText = reportText + "系统版本：" + Build.VERSION.RELEASE + "   包名：" + getPackageName() + "\n";
        reportText = reportText + "手机型号：" + Build.MODEL + "\n";
        reportText = reportText + "签名MD5：" + getSignatureMd5();
        basicMsgText.setText(reportText);
    }

    /**
     * Step 2: reads cid, cuid and appKey from ConfigStore; if any one of them is null or empty,
     * the line reports the init parameters as incomplete.
     */
    private void showSdkParams() {
        basicParamsLayout.setVisibility(View.VISIBLE);
        ConfigStore store = ConfigStore.getInstance(this);
        String cid = store.getString(Constants.CID);
        String cuid = store.getString(Constants.CUID);
        String appkey = store.getString(Constants.APP_KEY);

        String tempParams = "2、";
        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(cuid) || TextUtils.isEmpty(appkey)) {
            tempParams += "基本参数不完整，sdk初始化异常";
        } else {
            tempParams += "SDK初始化所需参数：完整";
        }

        basicMsgDefectText.setText(tempParams);

        // Prints the raw values whatever the check above found, so a missing value appears as null
        // or blank next to its label.
        tempParams = "cid：" + cid + "   appKey：" + appkey + "   cuid：" + cuid + "\n";
        tempParams += "sdkVersion：" + AdManager.sdkVersion + "    imei：" + DeviceInfo.getImei(this) + "\n";
        tempParams += "oaid：" + DeviceInfo.getOaid(this);
        basicParamsText.setText(tempParams);
    }

    /**
     * Step 3: builds two lines of granted or not-granted labels for phone state, usage access,
     * storage and the overlay window.
     */
    private void showPermissions() {
        permissionLayout.setVisibility(View.VISIBLE);
        String tempText = "";
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            tempText += "电话权限——" + "已申请";
        } else {
            tempText += "电话权限——" + "未申请";
        }
        // Usage access counts as not granted only on Lollipop or later on a device that has the
        // usage-access settings screen and where access is missing. Older devices, or devices
        // without that screen, show it as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && PermissionUtil.hasUsageAccessSetting(this) && !PermissionUtil.isUsageAccessGranted(this)) {
            tempText += "     访问使用情况权限——" + "未申请";
        } else {
            tempText += "     访问使用情况权限——" + "已申请";
        }
        tempText += "\n";

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            tempText += "存储权限——" + "已申请";
        } else {
            tempText += "存储权限——" + "未申请";
        }

        if (!PermissionUtil.hasFloatWindowPermission(this)) {
            tempText += "     悬浮窗权限——" + "未申请";
        } else {
            tempText += "     悬浮窗权限——" + "已申请";
        }
        permissionText.setText(tempText);
    }

    /**
     * Step 4: the first word reports whether the X5 core can load, then whether AdManager reports
     * itself initialized.
     */
    private void showX5Result() {
        initLayout.setVisibility(View.VISIBLE);
        String tempText = "";
        if (QbSdk.canLoadX5(this)) {
            tempText += "成功";
        } else {
            tempText += "失败";
        }
        if (AdManager.getInstance(this).initialized) {
            tempText += "    sdk初始化：成功";
        } else {
            tempText += "    sdk初始化：失败";
        }

        x5ResultText.setText(tempText);
    }

    /**
     * MD5 of the first signing certificate only; returns an empty string if the package lookup
     * fails.
     */
    public String getSignatureMd5() {
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return md5Hex(packageInfo.signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Called by page JavaScript through the midong bridge on a non-UI thread, hence the hop to
     * runOnUiThread before touching views.
     */
    @JavascriptInterface
    public void getFunctions(final String functions) {
        Logger.log("AsoWebViewActivity", "getFunctions:" + functions);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                functionsText.setText(functions);
                for (int i = 0; i < jsNames.length; i++) {
                    String name = jsNames[i];
                    // A name counts as present when it occurs as a whole name in the functions string.
                    if (!Pattern.compile("(?<![A-Za-z0-9_$])" + Pattern.quote(name) + "(?![A-Za-z0-9_$])").matcher(functions).find()) {
                        missingJsMethods += name;
                        missingJsMethods += ",";
                    }
                }
                // An empty list means every expected name was found; otherwise the defect line
                // lists the missing names.
                if (TextUtils.isEmpty(missingJsMethods)) {
                    functionDefectText.setText("5、Js方法注册：" + "完整未缺失");
                } else {
                    functionDefectText.setText("5、Js方法有缺失：" + missingJsMethods);
                }
                functionDefectText.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Step 6: fetches the ad list and opens the first ad. After 2 s it reads the foreground
     * activity to judge the mini-program launch, then returns via MdEmptyActivity.
     */
    public final void checkMiniProgram() {
        miniText.setVisibility(View.VISIBLE);
        AdManager.getInstance(this).getAdList(this, new GetAdListListener() {
            @Override
            public void onLoadAdSuccess(List<AdData> list) {
                // An empty list, or a load failure, ends the chain here: no later step is queued.
                if (list.size() > 0) {
                    AdManager.getInstance(appContext).openAd(SlefCheckingActivity.this, list.get(0));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Needs usage access; if the foreground activity can't be read, the
                            // flag below is not set and step 7 never runs.
                            String[] topApp = PermissionUtil.getTopActivity(appContext);
                            if (topApp != null) {
                                String activity = topApp[1];
                                Log.e("selfcheck", "activity:" + activity);
                                // Landing on WeChat's business entry screen is treated as a
                                // signature MD5 mismatch, and landing on its login screen as not
                                // logged in; anything else passes.
                                if ("com.tencent.mm.plugin.base.stub.WXBizEntryActivity".equals(activity)) {
                                    miniText.setText("6、小程序自检：签名MD5不一致");
                                } else if ("com.tencent.mm.plugin.account.ui.SimpleLoginUI".equals(activity)) {
                                    miniText.setText("6、小程序自检：微信未登录");
                                } else {
                                    miniText.setText("6、小程序自检：OK");
                                }
                                // FLAG_ACTIVITY_NEW_TASK is required because the launch uses the
                                // application context, not an activity.
                                final Intent intent2 = new Intent(appContext, MdEmptyActivity.class);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                appContext.startActivity(intent2);
                                // onResume sees this flag when the app returns and queues step 7
                                // after 2 s.
                                pendingSettingsReturn = true;
                            }
                        }
                    }, 2000);
                }
            }

            @Override
            public void onLoadAdFailure(String error) {

            }
        }, -1);

    }

    /**
     * Step 7: tries a WeChat timeline share using the app id stored under WX_APP_ID. After 2 s it
     * checks whether WeChat's conversation picker or login screen is on top.
     */
    public final void checkShareTask() {
        shareText.setVisibility(View.VISIBLE);
        ConfigStore store = ConfigStore.getInstance(appContext);
        String weixin = store.getString(Constants.WX_APP_ID);
        // With no app id, or if shareToWechat returns false, the result is written right away and
        // no step 8 is queued, so the chain stops.
        if (TextUtils.isEmpty(weixin)) {
            shareText.setText("7、微转任务自检：应用未设置微信appid");
        } else {
            if (ShareHelper.shareToWechat(appContext, weixin, "https://img.example/art_images/1608275822569_13085.jpg?x-oss-process=image/quality,Q_40",
                    "timeline", "又是阳性！这里进入战时状态，地毯式消杀", "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WX_APP_ID&%72%65%64%69%72%65%63%74%5F%75%72%69=http://share.example/article&response_type=code&scope=snsapi_base&state=STATE",
                    "又是阳性！这里进入战时状态，地毯式消杀")) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String[] topApp = PermissionUtil.getTopActivity(appContext);
                        if (topApp != null) {
                            String activity = topApp[1];
                            Log.e("selfcheck", "activity:" + activity);
                            if ("com.tencent.mm.ui.transmit.SelectConversationUI".equals(activity)) {
                                shareText.setText("7、微转任务自检：OK");
                            } else if ("com.tencent.mm.plugin.account.ui.SimpleLoginUI".equals(activity)) {
                                shareText.setText("7、微转任务自检：微信未登录");
                            } else {
                                shareText.setText("7、微转任务自检：功能异常、分享失败");
                            }
                            final Intent intent2 = new Intent(appContext, MdEmptyActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            appContext.startActivity(intent2);
                            // Step 8 is queued directly, 2 s after sending the user back, rather
                            // than through onResume.
                            handler.sendEmptyMessageDelayed(8, 2000);
                        }
                    }
                }, 2000);
                // Leaves before the failure branch; the outcome is decided later by the posted
                // check.
                return;
            } else {
                shareText.setText("7、微转任务自检：功能异常、分享失败");
            }
        }
    }

    /**
     * Step 8: opens a fast-app link as a browsable intent, then after 4 s checks whether one of
     * four known fast-app host packages is in front.
     */
    public final void checkFastApp() {
        fastAppText.setVisibility(View.VISIBLE);
        try {
            // URI_INTENT_SCHEME parsing can carry intent fields inside the URI. Clearing the
            // component leaves the system to pick the handler from the action and data alone.
            final Intent intent = Intent.parseUri("https://hapjs.org/app/midong.qucik.browser", Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            startActivity(intent);
        } catch (Exception e) {
            Logger.d("selfcheck", "DEEPLINK startActivity Exception:" + e.getMessage());
            e.printStackTrace();
        }
        // The 4 s wait, longer than the other checks, gives the fast-app host time to come to the
        // foreground.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String[] topApp = PermissionUtil.getTopActivity(appContext);
                if (topApp != null) {
                    // Index 0 of getTopActivity's result is read as the package here; the other
                    // checks read index 1 as the activity name.
                    String pkg = topApp[0];
                    Log.e("selfcheck", "packageName:" + pkg);
                    if ("com.huawei.fastapp".equals(pkg) || "com.vivo.hybrid".equals(pkg) || "com.nearme.instant.platform".equals(pkg) || "com.miui.hybrid".equals(pkg)) {
                        fastAppText.setText("8、快应用自检：OK");
                    } else {
                        fastAppText.setText("8、快应用自检：功能异常、打开失败");
                    }
                    final Intent intent2 = new Intent(appContext, MdEmptyActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent2);
                    handler.sendEmptyMessageDelayed(9, 2000);
                }
            }
        }, 4000);
    }

    /**
     * Step 16: installs download and reward listeners on AdManager, then feeds the sample CPA link
     * to dealCpaClick.
     */
    public final void checkCpaTask() {
        cpaText.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse(cpaUrl);
        // Listeners must be set before dealCpaClick so that early progress callbacks are not
        // missed.
        AdManager.getInstance(this).setAppDownloadListener(new AppDownloadListener() {
            @Override
            public void onDownloadSuccess(String pkgName) {
                showCpaResult("下载成功");
            }

            @Override
            public void onProgressUpdate(String pkgName, int progress) {
                showCpaResult("下载中-" + progress);
            }
        });
        AdManager.getInstance(this).setRewardListener(new RewardListener() {
            @Override
            public void doTaskSuccess(String msg) {
                showCpaResult("cpa功能正常");
                final Intent intent = new Intent(appContext, MdEmptyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }

            @Override
            public void doTaskFail(String msg) {
                showCpaResult("cpa功能正常");
                final Intent intent = new Intent(appContext, MdEmptyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
        });
        dealCpaClick(uri, cpaUrl);
    }

    /**
     * Step 9: marks the hotword task as running and started, then opens it; onResume later reports
     * it once isHotwordTaskFinish returns true.
     */
    public final void checkHotNews() {
        hotNewsText.setVisibility(View.VISIBLE);

        // Set before openHotwordTask so the flags are already true when the task screen takes over
        // and this activity pauses.
        hotwordTaskRunning = true;
        hotwordTaskStarted = true;
        openHotwordTask(
                "https://api.news.example/v1/page/jump/?keyword=%E7%9B%96%E5%B0%94%E5%8A%A0%E6%9C%B5%E8%BA%AB%E6%9D%90&pid=YOUR_PID&predict_billname=baidu%7C1023851i&type=hot&uid=000000000000000",
                "盖尔加朵身材", 1, 0, 15, "38.25积分", 0, "看1篇可得38.25积分");

    }

    /**
     * Set by step 6 once it sends the user back; consumed by onResume to queue step 7.
     */
    public boolean pendingSettingsReturn;
    /**
     * True while the run waits for usage access to be granted; onResume starts step 1 once it is.
     */
    public boolean permissionPending;
    /**
     * Static, so its value is shared with any other code that reads this class's field, not held
     * per activity.
     */
    public static boolean hotwordTaskRunning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slef_checking);
        appContext = getApplicationContext();
        initViews();
        // Each message runs one check step; steps 1-5 chain on to the next one
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        showBasicInfo();
                        handler.sendEmptyMessageDelayed(2, 1000);
                        break;
                    case 2:
                        showSdkParams();
                        handler.sendEmptyMessageDelayed(3, 1000);
                        break;
                    case 3:
                        showPermissions();
                        handler.sendEmptyMessageDelayed(4, 1000);
                        break;
                    case 4:
                        showX5Result();
                        handler.sendEmptyMessageDelayed(5, 1000);
                        break;
                    case 5:
                        showJsBridgeStatus();
                        handler.sendEmptyMessageDelayed(6, 1000);
                        break;
                    case 6:
                        checkMiniProgram();
                        break;
                    case 7:
                        checkShareTask();
                        break;
                    case 8:
                        checkFastApp();
                        break;
                    case 9:
                        checkHotNews();
                        break;
                    case 16:
                        checkCpaTask();
                        break;
                }
            }
        };

        // Must exist before step 16, since dealCpaClick runs after it.
        cpaWebModel = new CpaWebModel(this);

        // Without usage access, the foreground-activity checks in steps 6 to 8 cannot work, so the
        // run holds off. It shows the permission guide and leaves step 1 to onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (PermissionUtil.hasUsageAccessSetting(appContext) && !PermissionUtil.isUsageAccessGranted(appContext)) {
                TipActivity2.start(this, false);
                showToast("请打开权限");
                permissionPending = true;
                return;
            }
        }
        // The 2 s delay gives the WebView time to load the test page before the steps start.
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before queuing, so a later resume does not queue step 7 a second time.
        if (pendingSettingsReturn) {
            pendingSettingsReturn = false;
            handler.sendEmptyMessageDelayed(7, 2000);
        }
        // Mirrors the gate in onCreate: once usage access is no longer missing and the run was
        // held, step 1 starts. Clearing permissionPending keeps it from starting twice.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                || !PermissionUtil.hasUsageAccessSetting(appContext) || PermissionUtil.isUsageAccessGranted(appContext))
                && permissionPending) {
            permissionPending = false;
            handler.sendEmptyMessageDelayed(1, 2000);
        }
        // When the hotword task reports finished, step 9 passes and the CPA check (message 16)
        // follows 2 s later.
        if(isHotwordTaskFinish()) {
            hotwordTaskRunning = false;
            hotNewsText.setText("9、搜索赚自检：OK");
            handler.sendEmptyMessageDelayed(16, 2000);
        }
    }

    @Override
    public void onDestroy() {
        // Drops every queued step and posted check, so nothing runs against the views after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
