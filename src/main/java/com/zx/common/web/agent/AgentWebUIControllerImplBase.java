package com.zx.common.web.agent;

import android.webkit.WebView;

/**
 * Told by {@link DefaultWebClient} when the page itself (not one of its resources) fails to load.
 */
public class AgentWebUIControllerImplBase {
    public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
