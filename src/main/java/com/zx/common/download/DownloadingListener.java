package com.zx.common.download;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 下载进度监听
 */
public interface DownloadingListener {

    /**
     * Marks a callback that the downloader calls on the main thread.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.METHOD)
    @interface MainThread {
    }

    /**
     * Called while the body is written; length is the whole size (-1 when unknown), usedTime the
     * milliseconds since the request started.
     */
    @MainThread
    void onProgress(String url, long downloaded, long length, long usedTime);
}
