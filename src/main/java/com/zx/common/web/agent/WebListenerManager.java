package com.zx.common.web.agent;

import android.webkit.DownloadListener;
import android.webkit.WebView;

/** Installs the listeners of the agent's WebView. */
public interface WebListenerManager {
    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
