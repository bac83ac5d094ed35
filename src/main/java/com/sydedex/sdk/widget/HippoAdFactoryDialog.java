/*
 * Shows a reward dialog that asks the user to download and install an advertised app, with a
 * button that tracks the download and install. Ad metadata arrives through the AdInfoNotifier
 * listener set in onCreate. When AdReadyNotifier fires, or the claim button is tapped, a
 * DownloadTask starts on a background thread: it enqueues the APK with DownloadManager, polls its
 * status and posts what 102 (progress) and 103 (done) messages to the main-thread handler, which
 * relabels the install button. The shared downloading flag keeps the claim button from starting a
 * second download. When InstallTracker reports a package, the button reads 安装完成, install and
 * activation are reported, and a later tap on it closes the activity.
 */
package com.sydedex.sdk.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sydedex.sdk.R;
import com.sydedex.sdk.core.AdEventDispatcher;
import com.sydedex.sdk.core.AdInfoNotifier;
import com.sydedex.sdk.core.AdReadyNotifier;
import com.sydedex.sdk.core.InstallTracker;
import com.sydedex.sdk.core.ShowController;
import com.sydedex.sdk.ad.HippoAdManager;
import com.sydedex.sdk.ad.impl.DownloadReportProxy;
import com.sydedex.sdk.util.BootReceiver;
import com.sydedex.sdk.util.FileUtils;
import com.sydedex.sdk.util.Installer;
import com.sydedex.sdk.util.ActivityUtil;
import com.sydedex.sdk.util.serviceutil.MyAppService;
import com.sydedex.sdk.util.serviceutil.ServiceUtils;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;

public class HippoAdFactoryDialog extends Activity {
    /**
     * Read from the "adDisplayModel" extra and passed together with adMetaInfo to every
     * DownloadReportProxy call.
     */
    public AdDisplayModel displayModel;

    public String description;
    /**
     * Read from the "times" extra (default 30), then handed to MyAppService both as the
     * "activityTime" extra and as the startCountdown argument.
     */
    public int times;
    public Handler handler;

    /**
     * Filled from getIntExtra, so it always holds a whole number, but as a double it prints with a
     * fraction: 100 becomes "100.0".
     */
    public double coins;
    public Button installButton;
    /**
     * Stays null until the AdInfoNotifier listener delivers metadata; the claim button and the
     * install callback check for null, but launchApp, onActivityResult and onServiceConnected
     * dereference it directly.
     */
    public AdMetaInfo adMetaInfo;
    public String rewardNames;
    /**
     * Volatile because DownloadTask writes it on a worker thread while the click handlers read it
     * on the main thread.
     */
    public volatile boolean downloading = false;
    /**
     * Set by buildRequest on the download thread; it stays null until the first download is
     * enqueued and locates the APK for both install paths.
     */
    public String apkFileName = null;

    public ImageView closeButton;
    public RelativeLayout adLayout;

    /**
     * Time of the last accepted install-button tap, compared against a 1500 ms window in
     * onInstallClick.
     */
    public long cooldownMs;
    public BootReceiver bootReceiver;
    public String status;

    public MyAppService service;
    public boolean bound = false;

    /**
     * When bound, takes the service from the local binder and starts its countdown with times and
     * the advertised package, passing this same connection object along.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            service = ((MyAppService.LocalBinder) iBinder).getService();

            service.startCountdown(times, adMetaInfo.getPackageName(), serviceConnection);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // On disconnect, stops the service if a reference is still held, then drops the
            // reference.
            if (service != null) {
                service.stopSelf();
            }
            service = null;

        }
    };

    /**
     * Registers a callback on the InstallTracker singleton; view.post moves the button update onto
     * the UI thread.
     */
    public final void observeInstall() {
        InstallTracker.getInstance().setInstallListener(new InstallTracker.InstallListener() {
            @Override
            public void onPackageInstalled(final String packageName) {
                if (!TextUtils.isEmpty(packageName)) {
                    // Logs the text after the first colon, e.g. "package:com.x" logs "com.x"; with
                    // no colon, indexOf gives -1, so substring(0) logs the whole name.
                    ActivityUtil.log("单个试玩 包名 =" + packageName.substring(packageName.indexOf(":") + 1));
                    installButton.post(new Runnable() {
                        @Override
                        public void run() {
                            //安装完成
                            installButton.setTextSize(15);
                            installButton.setText("安装完成");
                            installButton.setBackgroundResource(R.drawable.sdk_btn_download);

                            if (!TextUtils.isEmpty(packageName)) {
                                DownloadReportProxy.reportInstalled(adMetaInfo, displayModel);
                                Log.e("激励", "安装成功");
                                DownloadReportProxy.reportActive(adMetaInfo, displayModel);
                                // Passes "" as the package when no metadata has arrived, while the
                                // report calls above still receive adMetaInfo as it is.
                                HippoAdManager.getInstance(HippoAdFactoryDialog.this).onInstalled(adMetaInfo == null ? "" : adMetaInfo.getPackageName(), "app");
                                Log.e("激励", "激活成功");
                            }

                        }
                    });

                }
            }
        });
    }


    /**
     * On Lollipop and later, if usage access is missing but can be requested, shows the installer
     * dialog and returns without launching. Otherwise it binds MyAppService and opens the app
     * whose package it reads from adMetaInfo.
     */
    public final void launchApp(String packageName) {
        Installer installer = new Installer(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && !ServiceUtils.isAccessGranted(this) && ServiceUtils.canRequestAccess(this)) {
            installer.showDialog(ActivityUtil.getAppLabel(this, ActivityUtil.getTopPackageName(this)), "123");
            return;
        }
        Intent intent = new Intent(HippoAdFactoryDialog.this, MyAppService.class);
        intent.putExtra("activityTime", times);
        // serviceConnection is assigned when the object is built, so this branch runs;
        // BIND_AUTO_CREATE creates the service if it is not running.
        if (serviceConnection != null) {
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            bound = true;
        }
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry; in that case nothing is started.
        Intent intent3 = getPackageManager().getLaunchIntentForPackage(adMetaInfo.getPackageName());
        if (intent3 != null) {
            startActivity(intent3);
        }
    }


    /**
     * Must run after setContentView and readIntent, because it looks up views and uses
     * description, coins and rewardNames.
     */
    public final void initViews() {
        TextView threeTipTv = (TextView) findViewById(R.id.three_tip_tv);
        TextView one_tx = (TextView) findViewById(R.id.one_tx);
        TextView two_tx = (TextView) findViewById(R.id.two_tx);
        one_tx.setText("安装" + description);

        adLayout = (RelativeLayout) findViewById(R.id.hippo_adfactory_dialog_relat);
        adLayout.setEnabled(false);

        closeButton = (ImageView) findViewById(R.id.dialog_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        installButton = (Button) findViewById(R.id.install_btn);
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onInstallClick();
            }
        });
        // If the app is already installed, the tap closes the dialog. Otherwise the flag is set
        // before the thread starts, so a quick second tap sees it and shows the toast instead of
        // starting another download. Before metadata arrives, the tap does nothing.
        Button lqBtn = (Button) findViewById(R.id.lingqu_btn);
        lqBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adMetaInfo != null) {
                    if (ActivityUtil.isAppInstalled(HippoAdFactoryDialog.this, adMetaInfo.getPackageName())) {
                        finish();
                    } else {
                        if (!downloading) {
                            downloading = true;
                            new Thread(new DownloadTask(HippoAdFactoryDialog.this, adMetaInfo)).start();
                        } else {
                            Toast.makeText(HippoAdFactoryDialog.this, "请您先下载安装应用", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            }
        });


        threeTipTv.setText("下载app才能获取奖励");
        // With coins 100, ("" + coins) is "100.0" of length 5, so the indices are 2 and 7, which
        // frame the number after the two-character 领取 prefix.
        ActivityUtil.setSpanText(HippoAdFactoryDialog.this, two_tx, "领取" + coins + rewardNames, 2, ("" + coins).length() + 2, 0xFFFF8033, 1.0f);

    }

    /* 点击事件*/

    public final void onInstallClick() {
        // A tap is accepted only if more than 1500 ms have passed since the last accepted tap and
        // no download is running. The action then depends on the label: 安装应用 (set by message 103)
        // installs the saved APK, 安装完成 (set by the install callback) closes the dialog, and any
        // other label, such as the initial text or a percentage, marks ShowController as showing.
        if ((System.currentTimeMillis() - cooldownMs > 1500 && !downloading)) {
            cooldownMs = System.currentTimeMillis();
            if (installButton.getText().equals("安装应用")) {
                // Rebuilds the download path from apkFileName, the same way the download thread
                // does after a successful download.
                String url = FileUtils.getDownloadPath(apkFileName);
                if (!downloading) {
                    if (ActivityUtil.fileExists(url)) {
                        FileUtils.installApk(Uri.parse(url), HippoAdFactoryDialog.this);
                    }
                }

            } else if (installButton.getText().equals("安装完成")) {
                finish();
            } else {
                ShowController.getInstance().setShowing(true);
            }
        } else {
            Toast.makeText(this, "正在下载中...", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Expects extras carrying "adDisplayModel": without extras, bundle is null, and without that
     * key, displayModel.toString() throws.
     */
    public final void readIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        description = intent.getStringExtra("desc");
        // A missing "nShowCoins" extra gives 0, shown as 0.0.
        coins = intent.getIntExtra("nShowCoins", 0);
        rewardNames = intent.getStringExtra("nShowNames");
        times = intent.getIntExtra("times", 30);
        displayModel = (AdDisplayModel) bundle.getParcelable("adDisplayModel");
        ActivityUtil.log("-------------onDestroy" + displayModel.toString());

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request 1234, the overlay-permission screen: on Android M and later the app is
        // launched only if overlay drawing is now allowed; on older versions nothing happens.
        if (requestCode == 1234) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(HippoAdFactoryDialog.this)) {
                    Toast.makeText(HippoAdFactoryDialog.this, "未获取到悬浮窗权限", Toast.LENGTH_SHORT).show();
                } else {
                    launchApp(adMetaInfo.getPackageName());
                }
            }
        }

    }

    /**
     * Order matters: the layout and intent data must be ready before initViews, and the handler
     * must exist before any DownloadTask posts to it.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hippo_coarlvideo_dialog);
        readIntent();
        status = "show";
        // Starting at 1000 instead of the current time means the first tap always clears the 1500
        // ms window.
        cooldownMs = 1000;
        ActivityUtil.log("进入 HippoAdFactoryDialog  ");
        //observe ad info for download url
        AdInfoNotifier.getInstance().setListener(new AdInfoNotifier.AdInfoListener2() {
            @Override
            public void onAdInfo(AdMetaInfo adInfo) {
                ActivityUtil.log("AdMetaInfo  " + adInfo);
                adMetaInfo = adInfo;
            }
        });

        //observer ad ready for download
        AdReadyNotifier.getInstance().setListener(new AdReadyNotifier.AdReadyListener() {
            @Override
            public void onAdReady(AdMetaInfo adInfo, String adType) {
                new Thread(new DownloadTask(HippoAdFactoryDialog.this, adInfo)).start();
            }
        });

        // Bound to the main looper so that DownloadTask, on its worker thread, can change the
        // button only through messages.
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 102:
                        ActivityUtil.log("接收" + msg.arg1);
                        // arg1 carries the percentage, so 42 shows as "42%".
                        installButton.setText(msg.arg1 + "%");
                        break;

                    case 103:

                        installButton.setTextSize(15);
                        // This exact label is what onInstallClick matches to install the saved
                        // APK.
                        installButton.setText("安装应用");
                        installButton.setBackgroundResource(R.drawable.sdk_btn_anzhuanglq);

                        break;
                }
            }
        };

        initViews();
        observeInstall();


    }


    /**
     * Removes the receiver registered in onStart and clears both notifier listeners, so the
     * singletons no longer call into this finished activity.
     */
    @Override
    public void onDestroy() {
        if (bootReceiver != null) {
            unregisterReceiver(bootReceiver);
        }
        AdInfoNotifier.getInstance().setListener(null);
        AdReadyNotifier.getInstance().setListener(null);
        ActivityUtil.log("-------------onDestroy");
        super.onDestroy();

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible; the null check registers the
        // receiver only once per instance.
        if (bootReceiver == null) {
            bootReceiver = new BootReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package added/removed broadcasts carry a package: URI, so the filter needs this
            // scheme to match them.
            filter.addDataScheme("package");
            registerReceiver(bootReceiver, filter);
        }

    }


    /**
     * Non-static so the worker can write the outer apkFileName and downloading and use the outer
     * handler and displayModel.
     */
    public class DownloadTask implements Runnable {
        public Context context;
        public AdMetaInfo adMetaInfo;
        public long downloadId;


        public DownloadTask(Context context, AdMetaInfo metaInfo) {
            this.context = context;
            this.adMetaInfo = metaInfo;

        }

        /**
         * Blocks its worker thread inside pollProgress until the download ends; it returns the
         * DownloadManager id, or 0 when no metadata was given.
         */
        public final long startDownload() {
            // Start downloading with the DownloadManager
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloading = true;
            if (adMetaInfo != null) {
                // report
                DownloadReportProxy.reportStartDownload(adMetaInfo, displayModel);
                downloadId = downloadManager.enqueue(buildRequest(adMetaInfo.getDownLoadUrl()));
                pollProgress(downloadId, downloadManager);
            }
            return downloadId;

        }

        /**
         * Names the file from the URL plus the current milliseconds, e.g. "game" and 1234 give
         * "game_1234.apk", in the public Downloads folder with roaming disallowed. It also stores
         * that name in the outer apkFileName.
         */
        public final DownloadManager.Request buildRequest(String url) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setAllowedOverRoaming(false);
            String fileName = ActivityUtil.getFileName(adMetaInfo.getDownLoadUrl());
            long currentTimeMillis = System.currentTimeMillis();
            apkFileName = fileName + "_" + currentTimeMillis + ".apk";
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName);
            return request;
        }

        // Polls the download status until it succeeds, fails or the query throws
        public final void pollProgress(long downloadId, DownloadManager downloadManager) {
            // This local flag controls the loop and shadows the outer field, so each exit path
            // clears both explicitly.
            boolean downloading = true;
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            while (downloading) {
                try {
                    Cursor cursor = downloadManager.query(query);
                    // If the query returns no row for this id, the else branch ends polling and
                    // clears the flag.
                    if (cursor != null && cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        switch (status) {
                            case DownloadManager.STATUS_SUCCESSFUL:
                                // download complete report
                                downloading = false;
                                HippoAdFactoryDialog.this.downloading = false;
                                // On success: report the finish, open the installer for the file,
                                // then send 103 to relabel the button.
                                String url = FileUtils.getDownloadPath(apkFileName);
                                if (adMetaInfo != null) {
                                    DownloadReportProxy.reportDownloadFinish(adMetaInfo, apkFileName, displayModel);
                                    FileUtils.installApk(Uri.parse(url), context);
                                    Message msg = handler.obtainMessage(103, 0, 0, adMetaInfo);
                                    msg.what = 103;
                                    handler.sendMessage(msg);
                                }
                                break;
                            case DownloadManager.STATUS_RUNNING:
                                int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                int downloadSoFar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                // Converts bytes to a percentage before truncating, e.g. 3,000,000
                                // of 10,000,000 bytes gives 0.3 × 100 = 30.
                                int progress = (int) (((float) downloadSoFar / (float) totalSize) * 100);
                                AdEventDispatcher.getInstance().onProgress(progress);
                                if (adMetaInfo != null) {
                                    Message msg = handler.obtainMessage(102, progress, 0, adMetaInfo);
                                    msg.what = 102;
                                    handler.sendMessage(msg);
                                }

                                break;
                            // Failure ends polling without a message, so the button keeps the last
                            // percentage it showed.
                            case DownloadManager.STATUS_FAILED:
                                downloading = false;
                                HippoAdFactoryDialog.this.downloading = false;
                                break;
                            // Pending and paused states leave both flags set, so the loop queries
                            // again.
                            default:
                                break;
                        }
                    } else {
                        downloading = false;
                        HippoAdFactoryDialog.this.downloading = false;
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    ActivityUtil.log(" e.getMessage()  =" + e.getMessage());
                    downloading = false;
                    HippoAdFactoryDialog.this.downloading = false;
                    e.printStackTrace();
                    break;
                }
            }


        }


        /**
         * Entry point for the Thread created by the claim button or the ad-ready listener.
         */
        @Override
        public void run() {
            startDownload();

        }
    }

}
