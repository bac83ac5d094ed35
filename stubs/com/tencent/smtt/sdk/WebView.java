// Stand-in for Tencent X5's WebView: a frame around the system WebView that does the work.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView web;
    private WebSettings settings;

    public WebView(Context context) { this(context, null); }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        web = new android.webkit.WebView(context);
        addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebSettings getSettings() {
        if (settings == null) settings = new WebSettings(web.getSettings());
        return settings;
    }

    public void setWebViewClient(final WebViewClient c) {
        // Only these four page callbacks are relayed, unlike X5's client, which has many more;
        // other system events keep the system defaults.
        web.setWebViewClient(c == null ? null : new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView v, String url) {
                return c.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView v, String url, Bitmap favicon) {
                c.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView v, String url) {
                c.onPageFinished(WebView.this, url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView v, int code, String desc, String url) {
                c.onReceivedError(WebView.this, code, desc, url);
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient c) {
        web.setWebChromeClient(c == null ? null : new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView v, int progress) {
                c.onProgressChanged(WebView.this, progress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView v, String title) {
                c.onReceivedTitle(WebView.this, title);
            }
        });
    }

    public void loadUrl(String url) { web.loadUrl(url); }

    public String getUrl() { return web.getUrl(); }

    public WebBackForwardList copyBackForwardList() { return new WebBackForwardList(web.copyBackForwardList()); }

    public boolean canGoBack() { return web.canGoBack(); }

    public void goBack() { web.goBack(); }

    public boolean canGoBackOrForward(int steps) { return web.canGoBackOrForward(steps); }

    public void goBackOrForward(int steps) { web.goBackOrForward(steps); }

    public void destroy() { web.destroy(); }
}
