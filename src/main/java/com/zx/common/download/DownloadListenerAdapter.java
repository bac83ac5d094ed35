package com.zx.common.download;

import android.net.Uri;

/**
 * 下载监听，按需覆写
 */
public class DownloadListenerAdapter implements DownloadingListener {

    /**
     * Called once the response has arrived, before the body is written.
     */
    @MainThread
    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
    }

    @MainThread
    @Override
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /**
     * Called once at the end: throwable is null on success, path is the file's content uri (null
     * on failure). Returns whether the listener handled the result.
     */
    @MainThread
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
