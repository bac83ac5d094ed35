package com.zx.common.web.agent;

import android.content.Intent;
import android.webkit.WebView;

import java.net.URISyntaxException;

/**
 * The last link of the client chain: http(s) pages load in the WebView, other schemes open the
 * app that handles them (with {@link OpenOtherPageWays#DERECT}), and a failed main page goes to
 * the UI controller.
 */
public class DefaultWebClient extends WebViewClient {
    public enum OpenOtherPageWays { DERECT, DISALLOW }

    private final OpenOtherPageWays openOtherPageWays;
    private final boolean interceptUnknownUrl;
    private final AgentWebUIControllerImplBase uiController;

    DefaultWebClient(OpenOtherPageWays openOtherPageWays, boolean interceptUnknownUrl, AgentWebUIControllerImplBase uiController) {
        this.openOtherPageWays = openOtherPageWays;
        this.interceptUnknownUrl = interceptUnknownUrl;
        this.uiController = uiController;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        if (openOtherPageWays == OpenOtherPageWays.DERECT) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.setComponent(null);
                intent.setSelector(null);
                if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                    view.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return true;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        // An unknown scheme the WebView cannot show is dropped when interceptUnknownUrl is set.
        return interceptUnknownUrl;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (uiController != null) {
            uiController.onMainFrameError(view, errorCode, description, failingUrl);
        }
    }
}
