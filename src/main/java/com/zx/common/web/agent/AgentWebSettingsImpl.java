package com.zx.common.web.agent;

import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The default settings: script and DOM storage on. Subclasses add their own settings and
 * download listener.
 */
public class AgentWebSettingsImpl implements IAgentWebSettings<WebSettings>, WebListenerManager {
    private WebSettings settings;

    /** Called with the agent before toSetting. */
    public void bindAgentWebSupport(AgentWeb agentWeb) {
    }

    @Override
    public IAgentWebSettings<?> toSetting(WebView webView) {
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return settings;
    }

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        webView.setDownloadListener(downloadListener);
        return this;
    }
}
