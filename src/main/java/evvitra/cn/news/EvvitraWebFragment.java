/*
 * Shows a news page inside a fragment, using either the Tencent X5 WebView or the system WebView,
 * picked from EvvitraNewsManager when setWebUrl runs. onCreateView binds the views, wires the back
 * button and retry, configures only the chosen engine and loads newsUrl. Each engine's client pair
 * keeps the progress bar, the shared loadNativeError flag and the retry panel in step, and on
 * error stores the failing URL so retry reloads it. One static instance is handed out by
 * initFragment, so setWebUrl must run before the view is created for its URL and engine choice to
 * apply. Back handling either jumps to the first history entry or steps one page back, and non-web
 * links are handed to other apps as intents.
 */
package evvitra.cn.news;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.smtt.sdk.WebChromeClient;

import java.net.URISyntaxException;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.news.core.EvvitraNewsManager;
import evvitra.cn.news.javabean.LoadMethodBean;

public class EvvitraWebFragment extends androidx.fragment.app.Fragment {

    public static final String TAG = "EvvitraWebFragment";
    /**
     * Defaults to true and is overwritten by setWebUrl; it decides which of the two web views is
     * configured, shown, loaded and navigated.
     */
    public boolean isXwebview = true;
    public com.tencent.smtt.sdk.WebView xwb_evvitra;
    public WebView wb_evvitra;
    /**
     * Set by either client's onReceivedError and cleared in onPageStarted; onPageFinished still
     * runs after a failed load, and this flag stops it from hiding the retry panel again.
     */
    public boolean loadNativeError;//是否加载错误
    /**
     * Loaded by showPage; the error callbacks replace it with the failing URL, so the retry button
     * reloads the page that failed rather than the first one.
     */
    public String newsUrl;
    public RelativeLayout ll_evvitra_show_webview;
    public LinearLayout evvitra_retry;
    public ProgressBar evvitra_progressbar;
    public TextView evvitra_click_retry;
    public ProgressBar pb_progressbar;
    public LoadMethodBean data;
    public RelativeLayout evvitra_back_container;


    /**
     * Shared by initFragment, setWebUrl and destroy; it stays set until destroy clears it.
     */
    public static EvvitraWebFragment evvitraWebFragment;
    /**
     * Reset to 0 in onCreateView; the first onResume afterwards reports "not a new detail" and
     * increments it, and every later resume reports true.
     */
    public int pageCount = 0;//需判断是第几次加载页面

    /**
     * 按长度分段输出日志
     */
    public static void logInChunks(String tag, String message) {
        // Chunk size is 2001 minus the tag length; with an 18-character tag it is 1983, so a
        // 5000-character message logs 1983, 1983 and then the remaining 1034 characters. An empty
        // message still produces one empty log call.
        int i = 2001 - tag.length();
        for (; message.length() > i; message = message.substring(i)) {
            AppUtil.log(tag, message.substring(0, i));
        }
        AppUtil.log(tag, message);
    }

    /**
     * Creates the instance lazily and returns the same one on every call until destroy sets the
     * field back to null.
     */
    public static EvvitraWebFragment initFragment() {
        if (evvitraWebFragment == null) {
            evvitraWebFragment = new EvvitraWebFragment();
            AppUtil.log(TAG, "initFragment newsUrl:");
        }
        return evvitraWebFragment;
    }

    /**
     * The URL goes onto the static instance while isXwebview is written on this object; both land
     * on the same fragment when it is called on the instance from initFragment.
     */
    public void setWebUrl(String newsUrl) {
        if (evvitraWebFragment != null)
            evvitraWebFragment.newsUrl = newsUrl;
        isXwebview = EvvitraNewsManager.getInstance().isXWebview();
    }

    public EvvitraWebFragment() {
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Calls onDestroy directly and drops the static reference, so the next initFragment builds
        // a fresh fragment.
        if (evvitraWebFragment != null) {
            evvitraWebFragment.onDestroy();
            evvitraWebFragment = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.evvitra_fragment_news_web, null);
        wb_evvitra = view.findViewById(R.id.wb_evvitra);
        evvitra_back_container = view.findViewById(R.id.evvitra_back_container);
        xwb_evvitra = view.findViewById(R.id.xwb_evvitra);
        pb_progressbar = view.findViewById(R.id.pb_progressbar);
        evvitra_retry = view.findViewById(R.id.evvitra_retry);
        evvitra_progressbar = view.findViewById(R.id.evvitra_progressbar);
        evvitra_click_retry = view.findViewById(R.id.evvitra_click_retry);
        ll_evvitra_show_webview = view.findViewById(R.id.ll_evvitra_show_webview);//webview

        // Hands the title bar container to the manager, which may style or toggle it.
        EvvitraNewsManager.getInstance().setEvvitraTitleBar(evvitra_back_container);

        data = EvvitraNewsManager.getInstance().getData();
        // When the manager's data says home is "native", back closes the host activity; otherwise
        // it returns to the first page in the web history.
        view.findViewById(R.id.back_btn).setOnClickListener(v -> {
            if (data != null && data.getData() != null && "native".equals(data.getData().getHome())) {//native加载
                getActivity().finish();
            } else {
                gobackFirstUrl();
            }

        });
        // Listeners go on first, then the page is loaded, then pageCount is reset for the onResume
        // that follows.
        initListener();
        initLoad();
        pageCount = 0;
        return view;
    }

    private void initListener() {
        // Shows the spinner and hides the retry text before reloading newsUrl; the page container
        // reappears only when onPageFinished sees no error.
        evvitra_click_retry.setOnClickListener(v -> {
            if (evvitra_progressbar != null)
                evvitra_progressbar.setVisibility(View.VISIBLE);

            if (evvitra_click_retry != null)
                evvitra_click_retry.setVisibility(View.GONE);
            showPage();
        });
    }

    private void initLoad() {
        // Only the selected view is made visible and given settings and clients; the other keeps
        // whatever visibility the layout gives it.
        if (isXwebview) {
            xwb_evvitra.setVisibility(View.VISIBLE);
            webXSettings(xwb_evvitra);
            xwb_evvitra.setWebViewClient(new XWebViewClient());
            xwb_evvitra.setWebChromeClient(new EvvitraXWebChromeClient());
        } else {
            wb_evvitra.setVisibility(View.VISIBLE);
            webSettings(wb_evvitra);
            wb_evvitra.setWebViewClient(new NativeWebViewClient());
            wb_evvitra.setWebChromeClient(new EvvitraWebChromeClient());
        }
        showPage();
    }

    private void showPage() {
        if (isXwebview) {
            xwb_evvitra.loadUrl(newsUrl);
        } else {
            wb_evvitra.loadUrl(newsUrl);
        }
    }


    public class EvvitraWebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            // Below 100 the bar only advances; at 100 it is hidden, and onPageStarted shows it
            // again for the next load.
            if (i < 100) {
                if (pb_progressbar != null) {
                    pb_progressbar.setProgress(i);
                }

            } else if (pb_progressbar != null) {
                pb_progressbar.setProgress(i);
                pb_progressbar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            AppUtil.log(TAG, "onReceivedTitle: " + webView.getUrl());
            // A URL containing "/a/" marks a detail page, e.g. ".../a/123" sets the in-detail flag
            // true and a list URL sets it false.
            if (webView.getUrl().contains("/a/")) {
                EvvitraNewsManager.getInstance().setEvvitraInComeDetail(true);
            } else {
                EvvitraNewsManager.getInstance().setEvvitraInComeDetail(false);
            }
        }
    }

    /**
     * X5 counterpart of the system chrome client, with the same progress and detail-page logic.
     */
    public class EvvitraXWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int i) {
            super.onProgressChanged(webView, i);
            if (i < 100) {
                if (pb_progressbar != null) {
                    pb_progressbar.setProgress(i);
                }
            } else {
                if (pb_progressbar != null) {
                    pb_progressbar.setProgress(i);
                    pb_progressbar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            AppUtil.log(TAG, "onReceivedTitle: " + webView.getUrl());
            if (webView.getUrl().contains("/a/")) {
                EvvitraNewsManager.getInstance().setEvvitraInComeDetail(true);
            } else {
                EvvitraNewsManager.getInstance().setEvvitraInComeDetail(false);
            }
        }
    }

    private final class NativeWebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            AppUtil.log(TAG, "onPageFinished");
            // Reveals the page only for a load that did not fail, keeping the retry panel up after
            // an error.
            if (!loadNativeError) {
                evvitra_retry.setVisibility(View.GONE);
                ll_evvitra_show_webview.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            AppUtil.log(TAG, "onPageStarted");
            // Clearing the flag here lets a successful retry show the page, since the previous
            // attempt left it set.
            loadNativeError = false;
            if (pb_progressbar != null) {
                pb_progressbar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Swaps the page container for the retry panel, shows the retry text without the
            // spinner, and remembers the failing URL for the retry button.
            loadNativeError = true;
            ll_evvitra_show_webview.setVisibility(View.GONE);
            evvitra_retry.setVisibility(View.VISIBLE);
            evvitra_progressbar.setVisibility(View.GONE);
            evvitra_click_retry.setVisibility(View.VISIBLE);
            newsUrl = failingUrl;
        }

        /**
         * Left empty, so a response with an HTTP error status is shown as an ordinary finished
         * page.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Defers to the default handling, which cancels the load.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppUtil.log(TAG, "shouldOverrideUrlLoading:" + url);
            // http, https and ftp links load in this same view; any other scheme, or null, goes to
            // openDeeplink, which ignores empty URLs. Returning true in both cases means the
            // WebView never handles the URL itself.
            if (null != url && (url.startsWith("http:") || url.startsWith("https:")
                    || url.startsWith("ftp:"))) {
                view.loadUrl(url);
            } else {
                Log.e(TAG, "onClick: openDeeplink");
                openDeeplink(getActivity(), url);
            }
            return true;
        }

        /**
         * The platform's default for this overload calls the String overload above, so newer API
         * levels reach the same scheme routing.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            return super.shouldOverrideUrlLoading(view, request);
        }


    }

    /**
     * Turns on JavaScript and DOM storage, allows pinch zoom without on-screen controls, fits wide
     * pages with overview mode, and uses UTF-8 as the default encoding.
     */
    private void webSettings(WebView wb_evvitra) {
        WebSettings settings = wb_evvitra.getSettings();
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptEnabled(true); // 开启javascript
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);

        settings.setAppCacheEnabled(true);
        settings.setSupportZoom(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");

        settings.setLoadWithOverviewMode(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLoadsImagesAutomatically(true);
    }

    /**
     * Mirrors the system client for the X5 view, but has no HTTP error or SSL error overrides.
     */
    private final class XWebViewClient extends com.tencent.smtt.sdk.WebViewClient {
        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
            super.onPageFinished(webView, s);
            AppUtil.log(TAG, "XonPageFinished");
            if (!loadNativeError) {
                evvitra_retry.setVisibility(View.GONE);
                ll_evvitra_show_webview.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            AppUtil.log(TAG, "XonPageStarted:" + webView.getUrl());
            loadNativeError = false;
            if (pb_progressbar != null) {
                pb_progressbar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
            AppUtil.log(TAG, "shouldOverrideUrlLoading:" + url);
            // Like the system client, web schemes stay in this view and others go to openDeeplink.
            if (null != url && (url.startsWith("http:") || url.startsWith("https:")
                    || url.startsWith("ftp:"))) {
                webView.loadUrl(url);
            } else {
                openDeeplink(getActivity(), url);
            }
            return true;
        }

        @Override
        public void onReceivedError(com.tencent.smtt.sdk.WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            loadNativeError = true;
            ll_evvitra_show_webview.setVisibility(View.GONE);
            evvitra_retry.setVisibility(View.VISIBLE);
            evvitra_progressbar.setVisibility(View.GONE);
            evvitra_click_retry.setVisibility(View.VISIBLE);
            // s1 is the failing URL, kept so retry reloads it.
            newsUrl = s1;
        }
    }

    /**
     * Applies the same settings as webSettings through the X5 settings API.
     */
    private void webXSettings(com.tencent.smtt.sdk.WebView wb_evvitra) {
        com.tencent.smtt.sdk.WebSettings settings = wb_evvitra.getSettings();
        settings.setTextSize(com.tencent.smtt.sdk.WebSettings.TextSize.NORMAL);
        settings.setJavaScriptEnabled(true); // 开启javascript
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        settings.setAppCacheEnabled(true);
        settings.setSupportZoom(true);
        settings.setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");

        settings.setLoadWithOverviewMode(true);
        settings.setRenderPriority(com.tencent.smtt.sdk.WebSettings.RenderPriority.HIGH);
        settings.setLoadsImagesAutomatically(true);
    }

    /**
     * 返回历史记录中的第一个网页
     */
    public boolean gobackFirstUrl() {
        // Jumps straight to history index 0, e.g. a current index of 3 becomes
        // goBackOrForward(-3). It returns false for empty history or when already on the first
        // page, letting the caller handle back itself.
        if (isXwebview) {
            com.tencent.smtt.sdk.WebBackForwardList backForwardList = xwb_evvitra.copyBackForwardList();
            AppUtil.log(TAG, "backForwardList: " + backForwardList.getSize());
            if (backForwardList.getSize() == 0) {
                return false;
            }
            int currentIndex = backForwardList.getCurrentIndex();
            if (currentIndex > 0 && xwb_evvitra != null && xwb_evvitra.canGoBackOrForward(-currentIndex)) {
                xwb_evvitra.goBackOrForward(-currentIndex);
                EvvitraNewsManager.getInstance().setEvvitraInDetailFlag(true);
                return true;
            }
            // Reached when the view is already on the first entry or cannot move there, so the
            // page is treated as not in detail.
            EvvitraNewsManager.getInstance().setEvvitraInDetailFlag(false);
        } else {
            // Same steps for the system view, except that empty history returns false without
            // touching the in-detail flag.
            android.webkit.WebBackForwardList copyBackForwardList = wb_evvitra.copyBackForwardList();
            AppUtil.log(TAG, "backForwardList: " + (copyBackForwardList != null) + "+++" + (copyBackForwardList.getSize() != 0));
            if (copyBackForwardList.getSize() != 0) {//说明之前存在网页
                int currentIndex = copyBackForwardList.getCurrentIndex();
                if (currentIndex > 0 && wb_evvitra != null && wb_evvitra.canGoBackOrForward(-currentIndex)) {
                    wb_evvitra.goBackOrForward(-currentIndex);
                    EvvitraNewsManager.getInstance().setEvvitraInDetailFlag(true);
                    return true;
                }
                EvvitraNewsManager.getInstance().setEvvitraInDetailFlag(false);
            }
        }
        return false;
    }

    /**
     * Steps back one page at a time. When X5 is selected it is tried first, and if it has no
     * history the check falls through to the system view.
     */
    public boolean onKeyDown(int keyCode) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            if (isXwebview) {
                if (xwb_evvitra.canGoBack()) {
                    xwb_evvitra.goBack();
                    return true;
                }
            }
            if (wb_evvitra.canGoBack()) {
                wb_evvitra.goBack();
                return true;
            }
        }
        return false;
    }


    /**
     * Turns a non-web URL into an intent. Both intent: URIs and plain schemes parse, and parse
     * failures or a missing handler are only logged.
     */
    public void openDeeplink(final Context context, final String url) {
        if (context == null || TextUtils.isEmpty(url)) return;
        Intent intent = null;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            Log.e(TAG, "URISyntaxException: " + e.getLocalizedMessage());
        }
        if (intent == null) {
            return;
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing the component and selector leaves the intent implicit, so it resolves only
        // among apps that accept the BROWSABLE category.
        intent.setComponent(null);
        intent.setSelector(null);
        try {
            // NEW_TASK is needed in case the context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "ActivityNotFoundException: " + e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroyView() {
        // Each web view is detached from its parent before destroy and then nulled, so a repeated
        // call skips it.
        if (xwb_evvitra != null) {
            if (xwb_evvitra.getParent() instanceof ViewGroup)
                ((ViewGroup) xwb_evvitra.getParent()).removeView(xwb_evvitra);
            xwb_evvitra.destroy();
            xwb_evvitra = null;
        }
        if (wb_evvitra != null) {
            if (wb_evvitra.getParent() instanceof ViewGroup)
                ((ViewGroup) wb_evvitra.getParent()).removeView(wb_evvitra);
            wb_evvitra.destroy();
            wb_evvitra = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the manager tell the first resume after the view is created apart from returns to
        // this page.
        if (pageCount > 0) {
            EvvitraNewsManager.getInstance().setIntoNewDetail(true);
        } else {
            pageCount++;
            EvvitraNewsManager.getInstance().setIntoNewDetail(false);
        }
    }

    /**
     * Back here goes to the first history page instead of one step back, and returns false when
     * nothing moved so the caller can handle the key.
     */
    public boolean evvitraOnKeyDown(int keyCode) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            return gobackFirstUrl();
        }
        return false;
    }
}
