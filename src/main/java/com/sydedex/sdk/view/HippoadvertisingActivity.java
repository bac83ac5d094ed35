/*
 * Hosts an ad and reward page: onCreate wires the views and listeners, fires two HTTP requests,
 * and sets up an install listener and a Handler. A WebView page sends ad JSON through the JsBridge
 * object, which it reaches as AndroidtoJs. Its hello method stores a DownloadAdInfo in downloadAd
 * and shows it in the list. Its android method stores the AdInfo that the video button opens. A
 * list tap goes through handleAdClick, which either opens an APK that is already downloaded or
 * checks permissions and starts a DownloadTask on a new thread. That task enqueues the file with
 * DownloadManager and polls until it ends; the downloading, apkName, adShown and clickReported
 * fields are shared across these threads and callbacks.
 */
package com.sydedex.sdk.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydedex.sdk.R;
import com.sydedex.sdk.a.AdEventDispatcher;
import com.sydedex.sdk.a.AdEventListener;
import com.sydedex.sdk.a.AdStateManager;
import com.sydedex.sdk.a.InstallTracker;
import com.sydedex.sdk.ad.HippoAdManager;
import com.sydedex.sdk.adapter.AdListAdapter;
import com.sydedex.sdk.adapter.MyRVAdapter;
import com.sydedex.sdk.b.AdInfo;
import com.sydedex.sdk.b.DownloadAdInfo;
import com.sydedex.sdk.b.RewardItem;
import com.sydedex.sdk.e.BytesCallback;
import com.sydedex.sdk.e.HttpCallback;
import com.sydedex.sdk.e.HttpRequest;
import com.sydedex.sdk.util.ActivityUtil;
import com.sydedex.sdk.util.BootReceiver;
import com.sydedex.sdk.util.FileUtils;
import com.sydedex.sdk.util.IntentUtils;
import com.sydedex.sdk.util.PrefsUtils;
import com.sydedex.sdk.widget.RewardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HippoadvertisingActivity extends Activity {
    private ListView listView;
    /**
     * Seven slots indexed by the sign-in count: the listener in bindListeners highlights slot N
     * when playCount equals N, for N from 1 to 7.
     */
    private TextView goldText1, goldText2, goldText3, goldText4, goldText5, goldText6, goldText7;
    private ImageView goldImage1, goldImage2, goldImage3, goldImage4, goldImage5, goldImage6, goldImage7;
    private ImageView backImage;
    private WebView webView;
    private Button videoButton;
    private RecyclerView recyclerView;
    /**
     * Latest download ad parsed by JsBridge.hello on the bridge thread; read by the list click,
     * the permission result and the install listener, and null until the page has called hello.
     */
    private DownloadAdInfo downloadAd;
    private MyRVAdapter rewardAdapter;
    private BootReceiver bootReceiver;
    /**
     * volatile because DownloadTask's thread sets it true on enqueue and false on success, failure
     * or exception, while the UI thread reads it in handleAdClick to turn away repeat clicks.
     */
    private volatile boolean downloading = false;
    /**
     * File name chosen in buildRequest on the download thread; handleAdClick and the success
     * branch turn it into a local path, and it stays null until the first download is built.
     */
    private String apkName = null;
    private volatile boolean adShown = false;      // 是否已经上报过 onAdLoaded
    private volatile boolean clickReported = false;// 本页是否已上报过 onAdClick
    private AdInfo adInfo;
    /**
     * Created in onCreate; the listener registered on download success posts 103 here, so onCreate
     * must have run before any download finishes.
     */
    private Handler handler;

    //签到次数
    private int playCount;
    /**
     * Time of the last click that actually started a download, used by handleAdClick for its 2000
     * ms window.
     */
    private long lastClickTime;


    /**
     *   请求广告数据
     */
    private void requestAdData(){
        // Builds a flat string map for the form: the ActivityUtil.b(this) value goes under both
        // search_id and the device map's imei key.
        Map<String, String> map = new HashMap<>();
        map.put("search_id", ActivityUtil.b(this));
        Map<String, String> deviceMap = new HashMap<>();
        String devices = String.valueOf(ActivityUtil.a(this));
        deviceMap.put("devices",""+devices);
        deviceMap.put("imei", ActivityUtil.b(this));
        deviceMap.put("os","android");
        // ""+deviceMap stores the map's toString text, so the server gets something like
        // {os=android, devices=..., imei=...} rather than nested JSON; app is flattened the same
        // way.
        map.put("device", ""+deviceMap);

        String appInfo = ActivityUtil.e(this);
        map.put("app",""+appInfo);

        Log.e("SDKLOG","【pullLiveTask postData.toString】="+map.toString());
        String url = "http://a.lkme.cc/ad/openapi/v2/get_ad";
        HttpRequest request = new HttpRequest(url);
        // Both callbacks only log; nothing on the page depends on this response.
        request.a(map,  new HttpCallback() {
            @Override public void a(String response) {
                Log.e("SDKLOG","【pullLiveTask   Fali】="+response);

            }

            @Override
            public void b(String text) {
                Log.e("SDKLOG","【pullLiveTask   Success】="+text);

            }
        });
    }

    /**
     * 对外暴露的点击入口
     */
    public void handleAdClick(DownloadAdInfo downloadAd) {
        // A null argument returns at once, without even the busy toast.
        if (downloadAd == null) return;
        // Proceeds only if more than 2000 ms have passed since the last download start and nothing
        // is downloading; otherwise it shows the in-progress toast. Example: a start at t=0 and a
        // click at t=1500 gives the toast, a click at t=2500 after the download ended goes
        // through.
        if(System.currentTimeMillis() - lastClickTime > 2000 && !downloading){

        // Turns the name from the last buildRequest into a local path; if ActivityUtil.d accepts
        // it, the file is handed to IntentUtils.a instead of being downloaded again.
        String apkPath = IntentUtils.a(apkName);// 下载完成的 APK 本地路径

        if (!downloading && ActivityUtil.d(apkPath)) {
            Uri uri = Uri.parse(apkPath);
            IntentUtils.a(uri, HippoadvertisingActivity.this);
        } else {
            // onAdClick is reported at most once per activity instance; clickReported is set even
            // when the field's a() value is empty, so that case suppresses later reports too.
            if(!clickReported){
               if (!TextUtils.isEmpty(this.downloadAd.a())) {
                    HippoAdManager.getInstance(HippoadvertisingActivity.this).onAdClick("APP");
                    Log.e("APP下载103","onAdClick");
                }
                clickReported = true;
            }
            // 开始下载
            if (!TextUtils.isEmpty(downloadAd.d())) {

                // Stamped only when a download is really started, so blocked clicks and open-file
                // clicks do not extend the debounce window.
                lastClickTime = System.currentTimeMillis();
                // From Android 6.0 storage access must be granted at runtime first; older versions
                // hold it from install and download directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsThenDownload(downloadAd);
                } else {
                    startDownload(downloadAd);
                }
            }
        }
        }else{
            Toast.makeText(HippoadvertisingActivity.this, "正在下载中...", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveStartAppTime(String s) {
        // Overwrites a single startAppTime string in a private prefs file, so only the most recent
        // value survives; onDestroy passes the day as yyyy-MM-dd.
        SharedPreferences sp_act = getSharedPreferences("NB_TODAY_FIRST_START_APP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_data = sp_act.edit();
        editor_data.putString("startAppTime", s);
        editor_data.apply();//提交
    }

    private void requestRewardList(){
        // The current millisecond time serves as both account_id and _timestamp, so each call
        // signs a fresh value.
        long account_id =  System.currentTimeMillis();
        String mUserId = "YOUR_SECRET_KEY";
        // Sign input is account_id=<t>;<key><t>. For example, t=1000 gives
        // account_id=1000;<key>1000, which ActivityUtil.b turns into the sign used in both query
        // strings.
        String sign_1 = "account_id=" +account_id+ ";" +mUserId+account_id;
        String sign = ActivityUtil.b(sign_1);
        ActivityUtil.b(" sign  md5签名   ----》",sign);
        String url = "https://gmall.m.qq.com/ext/point/getPointNum?appid=YOUR_APP_ID&account_id="+account_id+"&_timestamp="+account_id+"&sign="+sign;
        HttpRequest request_mall = new HttpRequest(url) {

        };
        // The first request's body is only logged; nothing reads the point count it returns.
        request_mall.a(new BytesCallback() {
            @Override
            public void a(byte[] response) {
                String s = new String(response);

                ActivityUtil.a("【onUpData  Success】="+s);

            }

            @Override public void a(String error) {

            }
        });
        ActivityUtil.b("URL   ----》",url);

        String url_1 = "https://gmall.m.qq.com/ext/mall/getMallList?appid=YOUR_APP_ID&account_id="+account_id+"&_timestamp="+account_id+"&sign="+sign;
        HttpRequest request_mall_1 = new HttpRequest(url_1);
        // The second request fills the grid: each data entry becomes a RewardItem, and each
        // response replaces the adapter with a new MyRVAdapter.
        request_mall_1.a(new BytesCallback() {
            @Override
            public void a(byte[] response) {
                String responseText = new String(response);
                ActivityUtil.a("【onUpData  Success】="+new String(response));
                // An empty body is only logged; parsing still runs, new JSONObject then throws,
                // and the catch just prints the trace, leaving the grid as it was.
                if(TextUtils.isEmpty(responseText)){
                    ActivityUtil.a("【responseText   Fali】="+responseText);
                }
                List<RewardItem> itemList = new ArrayList<>();

                try {
                    JSONObject jsonObject1 = new JSONObject(responseText);
                    JSONArray dataArray = jsonObject1.getJSONArray("data");
                    JSONArray msgArray = new JSONArray();
                    for (int i = 0; i <dataArray.length() ; i++) {

                        // getInt and getString throw on any missing or mistyped field, so one bad
                        // entry aborts the whole list and no adapter is set.
                        JSONObject jsonObject = dataArray.getJSONObject(i);
                        int mid = jsonObject.getInt("mid");
                        String name = jsonObject.getString("name");
                        String icon = jsonObject.getString("icon");
                        int rule = jsonObject.getInt("rule");
                        int vlaue = jsonObject.getInt("value");
                        String short_desc = jsonObject.getString("short_desc");
                        int point_cost = jsonObject.getInt("point_cost");
                        RewardItem item = new RewardItem();
                        item.a(name);
                        item.a(mid);
                        item.c(icon);
                        item.g(rule);
                        item.e(vlaue);
                        item.b(short_desc);
                        item.d(point_cost);
                        itemList.add(item);
                    }
                    rewardAdapter = new MyRVAdapter(HippoadvertisingActivity.this,itemList);
                    recyclerView.setAdapter(rewardAdapter);
                    // Taps and long taps on items only toast their position.
                    rewardAdapter.a(new MyRVAdapter.OnItemClickListener() {

                        @Override
                        public void a(View view, int position) {
                            Toast.makeText(HippoadvertisingActivity.this, "click"+position, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void b(View view, int position) {
                            Toast.makeText(HippoadvertisingActivity.this, "long click"+position, Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override public void a(String error) {
                ActivityUtil.a("【onUpData   Fali】="+error.toString());
            }
    });

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void checkPermissionsThenDownload(DownloadAdInfo downloadAd) {

        // Collects only the permissions not yet granted. If none are missing, the download starts
        // at once; otherwise the system dialog opens and onRequestPermissionsResult resumes under
        // request code 1024.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        Log.d("HippoADvertising", "  checkSelfPermission lackedPermission.size() =" + lackedPermission.size());
        if (lackedPermission.size() == 0) {
            startDownload(downloadAd);
        } else {

            String[] requestPermissions = new String[lackedPermission.size()];

            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes with the downloadAd field, not the argument given earlier, and only requires the
        // storage grant; a denied phone-state grant does not stop it.
        if (requestCode == 1024 && downloadAd != null
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startDownload(downloadAd);
        }
    }


    @SuppressLint("NewApi")
    private void initViews() {
        // Two-column grid whose layout manager refuses vertical scrolling.
        this.recyclerView = (RecyclerView) super.findViewById(R.id.rl);
        // 1,设置布局管理器
        GridLayoutManager manager = new GridLayoutManager(this,2){
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        this.recyclerView.setLayoutManager(manager);

        this.backImage = super.findViewById(R.id.img_back);
        this.webView = (WebView) super.findViewById(R.id.webView);
        this.goldImage1 = (ImageView) super.findViewById(R.id.gold_img_1);
        this.goldImage2 = (ImageView) super.findViewById(R.id.gold_img_2);
        this.goldImage3 = (ImageView) super.findViewById(R.id.gold_img_3);
        this.goldImage4 = (ImageView) super.findViewById(R.id.gold_img_4);
        this.goldImage5 = (ImageView) super.findViewById(R.id.gold_img_5);
        this.goldImage6 = (ImageView) super.findViewById(R.id.gold_img_6);
        this.goldImage7 = (ImageView) super.findViewById(R.id.gold_img_7);
        this.goldText1 = super.findViewById(R.id.gold_tx_1);
        this.goldText2 = (TextView) super.findViewById(R.id.gold_tx_2);
        this.goldText3 = (TextView) super.findViewById(R.id.gold_tx_3);
        this.goldText4 = (TextView) super.findViewById(R.id.gold_tx_4);
        this.goldText5 = (TextView) super.findViewById(R.id.gold_tx_5);
        this.goldText6 = (TextView) super.findViewById(R.id.gold_tx_6);
        this.goldText7 = (TextView) super.findViewById(R.id.gold_tx_7);
        this.videoButton = super.findViewById(R.id.btn_video);
        this.listView = (ListView) super.findViewById(R.id.listview);
        //7.添加JavaScriptInterface接口
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the page to call the bridge methods.
        webSettings.setJavaScriptEnabled(true);//支持Js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗
        // The page reaches JsBridge as AndroidtoJs; it is added before loadUrl so the page already
        // sees it on this load.
        webView.addJavascriptInterface(new JsBridge(HippoadvertisingActivity.this), "AndroidtoJs");
        webView.loadUrl("https://webpage.example/Sh/index");
    }

    /**
     * Methods called from the page's JavaScript on a WebView background thread, not the UI thread;
     * each parses one ad JSON into an activity field and sends parse errors to
     * HippoAdManager.onAdFailed.
     */
    public class JsBridge {

        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void android(String adJson) {

            // Expects the keys img, appName, jumpUrl, title and appDownloadUrl. Any missing key
            // throws before the assignment, so adInfo keeps its earlier value, or stays null and
            // leaves the video button inert.
            ActivityUtil.b("卡券广告", adJson);

            try {
                JSONObject jsonObject = new JSONObject(adJson);
                AdInfo info = new AdInfo();
                String img = jsonObject.getString("img");
                info.a(img);
                String appName = jsonObject.getString("appName");
                info.c(appName);
                String jumpUrl = jsonObject.getString("jumpUrl");
                info.d(jumpUrl);
                String title = jsonObject.getString("title");
                info.b(title);
                String appDownloadUrl = jsonObject.getString("appDownloadUrl");
                info.e(appDownloadUrl);
                adInfo = info;
                ActivityUtil.b("卡券广告   ----》", adInfo.b());
            } catch (JSONException e) {
                e.printStackTrace();

                // e.hashCode() is passed as the error code, so it differs per exception object
                // rather than naming a kind of error.
                HippoAdManager.getInstance(context).onAdFailed(e.hashCode(), e.getMessage());
            }
        }

        @JavascriptInterface
        public void hello(String adJson) {
            // Expects pkgName, advDesc, advIcon, advTitle and downloadLink. The parsed ad replaces
            // downloadAd, and the list is rebuilt on the UI thread because ListView must not be
            // touched from this bridge thread.
            ActivityUtil.b("下载广告", adJson);

            try {
                JSONObject jsonObject = new JSONObject(adJson);
                DownloadAdInfo info = new DownloadAdInfo();
                String pkgName = jsonObject.getString("pkgName");
                info.a(pkgName);
                String advDesc = jsonObject.getString("advDesc");
                info.e(advDesc);
                String advIcon = jsonObject.getString("advIcon");
                info.c(advIcon);
                String advTitle = jsonObject.getString("advTitle");
                info.b(advTitle);
                String downloadLink = jsonObject.getString("downloadLink");
                info.d(downloadLink);
                downloadAd = info;
                final List<DownloadAdInfo> ads = new ArrayList<>();
                // info was just created, so ads holds exactly this one ad.
                if (downloadAd != null) {
                    ads.add(downloadAd);
                }

                // Only the first successful load per activity reports onAdLoaded; later hello
                // calls refresh the list without another report.
                HippoadvertisingActivity.this.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (downloadAd == null || ads.isEmpty()) {

                                    HippoAdManager.getInstance(context).onAdShow("getDownloadAd is null");
                                } else {
                                    AdListAdapter adListAdapter = new AdListAdapter(HippoadvertisingActivity.this, ads);
                                    listView.setAdapter(adListAdapter);

                                    if (!adShown) {
                                        HippoAdManager.getInstance(HippoadvertisingActivity.this).onAdLoaded("APP");
                                        Log.e("APP下载103","onAdShowed");

                                        adShown = true;
                                    }

                                }
                            }
                        }
                );
            } catch (JSONException e) {
                e.printStackTrace();

                HippoAdManager.getInstance(context).onAdFailed(e.hashCode(), e.getMessage());
            }
        }

    }

    public void startDownload(DownloadAdInfo downloadAd) {
        // Shows the toast on the calling thread, then gives each call its own thread, since
        // DownloadTask blocks while polling. handleAdClick's checks guard these starts, but
        // onRequestPermissionsResult calls here without them.
        Log.e("HippoADvertising", "开始下载" + downloadAd.b() + " 包名:" + downloadAd.a());

        Toast.makeText(HippoadvertisingActivity.this, downloadAd.b() + "开始下载", Toast.LENGTH_SHORT).show();

        DownloadTask downloadTask = new DownloadTask(downloadAd);
        new Thread(downloadTask).start();
    }



    private void bindListeners() {
        //监听list
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> adapterView,

                    View view,
                    int position,
                    long id
            ) {

                // Every row tap uses the current downloadAd field rather than the row's item; the
                // list only ever holds that one ad.
                Toast.makeText(HippoadvertisingActivity.this, "点击事件", Toast.LENGTH_SHORT).show();
                // 统一入口：下载/打开/ 只在首次触发 onAdClick
                handleAdClick(downloadAd);
            }
        });
        //监听返回键
        this.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HippoadvertisingActivity.this.finish();
            }
        });
        //监听视频广告按钮
        this.videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reward dialog only after JsBridge.android has filled adInfo; before
                // that the button does nothing.
                if (adInfo != null) {
                    RewardDialog
                                    .a(adInfo)//传递参数
                                    .a(HippoadvertisingActivity.this.getFragmentManager());
                }

            }
        });
        // Only a true login callback runs the block; false is ignored.
        AdStateManager.a().a(new AdStateManager.SignInListener() {
            @Override
            public void a(boolean isLogin) {
                if (isLogin) {
                    // playCount restarts at 0 on every login callback, and the check below adds at
                    // most 1 to it.
                    playCount = 0;
                    //获取当前时间和增加一天的时间，利用sp进行保存
                    SimpleDateFormat sp1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Both stamps are written and then read back from prefs, so ActivityUtil.a
                    // compares the current time with the same time one day later.
                    Calendar c = Calendar.getInstance();
                    //保存当前时间，作为签到的第一次的时间

                    PrefsUtils.a(HippoadvertisingActivity.this, "signInTime_ad", sp1.format(c.getTime()));
                    Log.e("卡券广告","当前时间"+sp1.format(c.getTime()));
                    // Calendar.add rolls the month and year over as needed, so the last day of a
                    // month becomes the 1st of the next.
                    c.add(Calendar.DAY_OF_MONTH, 1);
                    //增加一天后的时间，保存到sp，做对比
                    PrefsUtils.a(HippoadvertisingActivity.this, "signInTime_add", sp1.format(c.getTime()));
                    Log.e("卡券广告","增加后的时间"+sp1.format(c.getTime()));
                    //获取sp保存的内容
                    String signInTime_ad = (String) PrefsUtils.b(HippoadvertisingActivity.this, "signInTime_ad","");
                    String signInTime_add = (String) PrefsUtils.b(HippoadvertisingActivity.this, "signInTime_add","");
                    Log.e("卡券广告","获取保存当前的时间"+signInTime_ad +"" +
                            "  -- - -- -" +
                            "  获取保存增加后1天的时间 -" + signInTime_add);
                   //判断签到，满足条件时增加播放次数，刷新对应的金币
                    if(ActivityUtil.a(signInTime_ad ,signInTime_add)){
                        playCount += 1;
                        Log.e("卡券广告","播放完成次数"+playCount);
                    }
                    // A count N from 1 to 7 gives gold slot N the jb_ drawable and the highlight
                    // text color; 8 calls PrefsUtils.a instead; any other value, including 0,
                    // changes nothing.
                    switch (playCount) {
                        case 1:
                            goldImage1.setBackgroundResource(R.drawable.jb_);
                            goldText1.setTextColor(Color.parseColor("#FFF41A05"));
                            break;
                        case 2:
                            goldImage2.setBackgroundResource(R.drawable.jb_);
                            goldText2.setTextColor(Color.parseColor("#FFF41A05"));
                            break;
                        case 3:
                            goldImage3.setBackgroundResource(R.drawable.jb_);
                            goldText3.setTextColor(Color.parseColor("#FFF41A05"));
                            break;
                        case 4:
                            goldImage4.setBackgroundResource(R.drawable.jb_);
                            goldText4.setTextColor(Color.parseColor("#FFF41A05"));
                            break;
                        case 5:
                            goldImage5.setBackgroundResource(R.drawable.jb_);
                            goldText5.setTextColor(Color.parseColor("#FFF41A05"));
                            break;
                        case 6:
                            goldImage6.setBackgroundResource(R.drawable.jb_);
                            goldText6.setTextColor(Color.parseColor("#FFF41A05"));
                            break;
                        case 7:
                            goldImage7.setBackgroundResource(R.drawable.jb_);
                            goldText7.setTextColor(Color.parseColor("#FFF41A05"));
                            break;
                        case 8:
                            PrefsUtils.a(HippoadvertisingActivity.this);
                            break;
                    }
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        // Order matters: views must exist before bindListeners attaches to them, and the reward
        // callback uses the recyclerView set in initViews.
        super.onCreate(saveInstanceState);
        super.setContentView(R.layout.activity_advertising);
        this.initViews();
        this.bindListeners();
        this.requestRewardList();
        this.requestAdData();

        //使用侦听器
        InstallTracker.a().a(new InstallTracker.InstallListener() {
            @Override public void F(String pkg) {
                // On an install with a non-empty package name, reports onInstalled with
                // downloadAd's a() value, or an empty string when there is no ad, and logs both
                // install and activation.
                if (!TextUtils.isEmpty(pkg)) {
                    HippoAdManager.getInstance(HippoadvertisingActivity.this).onInstalled(downloadAd == null ? "" : downloadAd.a(), "app");
                    Log.e("上报","安装成功"+downloadAd.b());
                    Log.e("上报","激活成功"+downloadAd.b());

                }
            }
        });

        // Message 103 registers a package added/removed receiver once, on the application context
        // to match the unregister in onDestroy; 102 is accepted and ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 102:
                        break;
                    case 103:

                        if (bootReceiver == null) {
                            bootReceiver = new BootReceiver();
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
                            intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
                            intentFilter.addDataScheme("package");

                            getApplicationContext().registerReceiver(bootReceiver, intentFilter);

                            ActivityUtil.a(" handleMessage  = bootReceiver");
                        }

                        break;
                }
            }
        };

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Records the day as yyyy-MM-dd under startAppTime each time the page is destroyed.
        SimpleDateFormat sp1 = new SimpleDateFormat("yyyy-MM-dd");
        String timeString = sp1.format(new Date());
        saveStartAppTime(timeString);
        // Unregisters only if message 103 created the receiver.
        if (bootReceiver != null) {
            getApplicationContext().unregisterReceiver(bootReceiver);
        }
    }

    /**
     * Runs on its own thread: enqueues one APK with DownloadManager, then blocks in pollStatus
     * until the download succeeds, fails or a query throws. It shares apkName, downloading and
     * handler with the activity, so the latest task's apkName wins.
     */
    class DownloadTask implements Runnable {
        private DownloadAdInfo adInfo;

        public DownloadTask(DownloadAdInfo adInfo) {
            this.adInfo = adInfo;
        }

        private long enqueueDownload() {
            long downloadId = 0;

            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
              // Set before enqueue so handleAdClick already turns clicks away while the request is
              // being queued.
              downloading = true;
            //创建请求

            downloadId = downloadManager.enqueue(buildRequest(adInfo.d()));
            // pollStatus blocks until a final status, so enqueueDownload returns only after the
            // download has ended.
            this.pollStatus(downloadId, downloadManager);


            return downloadId;
        }


        private DownloadManager.Request buildRequest(String url) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            //Restrict the types of networks over which this download may proceed.
            request.setAllowedOverRoaming(false);

            // Name is ActivityUtil.c of the link plus the current millis: if c gives app and
            // t=1000, the file is app_1000.apk, so repeated downloads do not collide.
            String name = ActivityUtil.c(adInfo.d()) ;
            long currentTime = System.currentTimeMillis();
            apkName = name + "_" + currentTime + ".apk";


            // Writes into the public Downloads folder, which on older Android needs
            // WRITE_EXTERNAL_STORAGE, the permission checked before starting.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);


            return request;
        }
         @SuppressLint("HandlerLeak")
        private void pollStatus(long downloadId, DownloadManager downloadManager) {
            // Re-queries the single row filtered by this id with no pause between queries, until a
            // final status or an exception ends the loop.
            boolean isDownloading = true;
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            while (isDownloading) {
                try {

                    Cursor cursor = downloadManager.query(query);
                    if (cursor != null && cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        switch (status) {
                            case DownloadManager.STATUS_RUNNING:

                                final int total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                final int sofar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                break;

                            case DownloadManager.STATUS_PAUSED:
                                break;

                            // On success, clears downloading and registers a listener whose
                            // callback posts 103 to set up the package receiver. It then opens the
                            // saved file through FileUtils.a and reports onAdDownload with this
                            // task's ad.
                            case DownloadManager.STATUS_SUCCESSFUL:
                                downloading = false;
                                Message message = handler.obtainMessage();

                                AdEventDispatcher
                                                .a()
                                                .a(new
                                                       AdEventListener() {
                                                           @Override public void a(float progress) { }

                                                           @Override
                                                           public void a(int estype) {
                                                               handler.sendEmptyMessage(103);
                                                           }
                                                       });

                                FileUtils.a(Uri.parse(FileUtils.a(apkName)), HippoadvertisingActivity.this);

                                HippoAdManager.getInstance(HippoadvertisingActivity.this).onAdDownload(adInfo == null ? "" : adInfo.a(), "app");
                                isDownloading = false;
                                break;

                            // Failure only clears the flags and reports nothing, so the next click
                            // can start a fresh download.
                            case DownloadManager.STATUS_FAILED:
                                downloading = false;


                                isDownloading = false;
                                break;
                            default:
                                break;
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    // Any exception, such as getInt on a missing column, ends the poll and clears
                    // downloading so clicks work again.
                    ActivityUtil.a(" e.getMessage()  ="+ e.getMessage());

                    downloading = false;
                    isDownloading = false;
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void run() {

            // The id is not used here; all follow-up happens inside pollStatus.
            long downloadId = this.enqueueDownload();

        }
    }





}
