package com.zx.common.web.agent;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * One link of the agent's chrome client chain; callbacks go on to the next link, the last one
 * drives the progress indicator.
 */
public class MiddlewareWebChromeBase extends WebChromeClient {
    private MiddlewareWebChromeBase next;

    MiddlewareWebChromeBase enq(MiddlewareWebChromeBase next) {
        this.next = next;
        return next;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (next != null) next.onProgressChanged(view, newProgress);
        else super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (next != null) next.onReceivedTitle(view, title);
        else super.onReceivedTitle(view, title);
    }
}
