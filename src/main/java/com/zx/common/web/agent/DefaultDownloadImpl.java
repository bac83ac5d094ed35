package com.zx.common.web.agent;

import android.Manifest;
import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.zx.common.download.ResourceRequest;

import java.lang.ref.WeakReference;

/**
 * The agent's download listener: a download the page starts becomes a request
 * (createResourceRequest), is set up by taskEnqueue and then queued. The permission interceptor,
 * when there is one, may stop it first.
 */
public class DefaultDownloadImpl implements DownloadListener {
    protected final WeakReference<Activity> activity;
    protected final WeakReference<WebView> webView;
    private final AgentWeb.PermissionInterceptor permissionInterceptor;

    public DefaultDownloadImpl(Activity activity, WebView webView, AgentWeb.PermissionInterceptor permissionInterceptor) {
        this.activity = new WeakReference<>(activity);
        this.webView = new WeakReference<>(webView);
        this.permissionInterceptor = permissionInterceptor;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (permissionInterceptor != null && permissionInterceptor.intercept(url, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "download")) {
            return;
        }
        ResourceRequest request = createResourceRequest(url);
        if (request != null) {
            taskEnqueue(request);
            request.enqueue();
        }
    }

    /** The request for url; null downloads nothing. */
    protected ResourceRequest createResourceRequest(String url) {
        return null;
    }

    /** Sets up the request (e.g. its listener) before it is queued. */
    protected void taskEnqueue(ResourceRequest resourceRequest) {
    }
}
