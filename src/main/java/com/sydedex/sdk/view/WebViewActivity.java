/*
 * Shows a web page in an activity under a coloured title bar. onCreate inflates the layout,
 * parseIntent reads the Title and Url extras, and then initViews configures and loads the WebView.
 * That order matters because initViews reads both fields. The back key first steps back through
 * the WebView's history, and the title bar's back button finishes with RESULT_CANCELED.
 */
package com.sydedex.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydedex.sdk.R;
import com.sydedex.sdk.util.PrefsUtil;

@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class WebViewActivity extends Activity {


    public WebView webView;
    public String title = "";
    public String url = "";
    public TextView titleView;
    public ProgressBar progressBar;
    public RelativeLayout headLayout;


    public void initViews() {
        headLayout = findViewById(R.id.discover_head_bg);

        // The stored colour must be a string Color.parseColor accepts, for example "#FF0000" for a
        // red bar; anything else throws and aborts onCreate. An empty value uses the default
        // #FFDC04.
        if (!TextUtils.isEmpty(PrefsUtil.getString("TitleBarColor",""))) {
            headLayout.setBackgroundColor(Color.parseColor(PrefsUtil.getString("TitleBarColor","")));
        } else {
            headLayout.setBackgroundColor(Color.parseColor("#FFDC04"));
        }

        titleView = findViewById(R.id.hp_web_title);
        // A null or empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        findViewById(R.id.hp_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        webView = findViewById(R.id.hp_discover_wv);
        // Strictly greater than LOLLIPOP, so this applies from API 22 upward. Compatibility mode
        // lets some http resources load inside https pages.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBlockNetworkImage(false);//看看有无图片
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity to page scripts under the name "javatojs"
        webView.addJavascriptInterface(this, "javatojs");
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The url comes from parseIntent; loading starts before the clients below are attached.
        webView.loadUrl(url);
        progressBar = findViewById(R.id.hp_id_progress);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // On a load error both the page and the progress bar are hidden, leaving only the
                // title bar visible.
                getWebView(WebViewActivity.this).setVisibility(View.GONE);
                getProgressBar(WebViewActivity.this).setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes the WebView load each link itself instead of passing it to
                // another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100 percent and nothing here shows it again for later
                // navigations.
                if (newProgress == 100) {
                    getProgressBar(WebViewActivity.this).setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    // Static accessors let the anonymous clients reach the activity's views.
    public static ProgressBar getProgressBar(WebViewActivity activity) {
        return activity.progressBar;
    }

    public static WebView getWebView(WebViewActivity activity) {
        return activity.webView;
    }

    // Any exception is printed and swallowed. A missing key makes Bundle.getString return null,
    // replacing the empty default.
    public final void parseIntent() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                Bundle param = intent.getExtras();
                if (param != null) {
                    title = param.getString("Title");
                    url = param.getString("Url");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views by id.
        setContentView(R.layout.hippo_web_message_layout);
        parseIntent();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the WebView has no history, the key falls through to default handling, which leads to
        // onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
