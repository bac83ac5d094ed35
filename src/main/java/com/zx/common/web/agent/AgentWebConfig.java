package com.zx.common.web.agent;

import android.webkit.WebView;

public final class AgentWebConfig {
    /** Lets the agent's pages be inspected from a desktop browser. */
    public static void debug() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
