// Stand-in for Baichuan's AlibcTrade: no trade service; a given WebView shows the page, otherwise the call fails.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import java.util.Map;

public final class AlibcTrade {
    public static final int ERR_UNAVAILABLE = -1;

    private AlibcTrade() {}

    /**
     * Fails even when a WebView is given, unlike Baichuan's openByBizCode, which opens the item's
     * detail page.
     */
    public static int openByBizCode(Activity activity, AlibcDetailPage page, WebView webView, WebViewClient client,
            WebChromeClient chrome, String bizCode, AlibcShowParams show, AlibcTaokeParams taoke,
            Map<String, String> extra, AlibcTradeCallback callback) {
        if (callback != null) callback.onFailure(ERR_UNAVAILABLE, "trade service unavailable");
        return ERR_UNAVAILABLE;
    }

    public static int openByUrl(Activity activity, String identity, String url, WebView webView, WebViewClient client,
            WebChromeClient chrome, AlibcShowParams show, AlibcTaokeParams taoke, Map<String, String> extra,
            AlibcTradeCallback callback) {
        if (webView != null && url != null && !url.isEmpty()) {
            if (client != null) webView.setWebViewClient(client);
            if (chrome != null) webView.setWebChromeClient(chrome);
            webView.loadUrl(url);
            return 0;
        }
        if (callback != null) callback.onFailure(ERR_UNAVAILABLE, "trade service unavailable");
        return ERR_UNAVAILABLE;
    }
}
