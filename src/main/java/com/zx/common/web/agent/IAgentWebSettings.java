package com.zx.common.web.agent;

import android.webkit.WebView;

/** Sets up the WebView's settings when the agent is built. */
public interface IAgentWebSettings<T> {
    IAgentWebSettings<?> toSetting(WebView webView);

    T getWebSettings();
}
