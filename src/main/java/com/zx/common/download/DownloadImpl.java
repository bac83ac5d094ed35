package com.zx.common.download;

import android.content.Context;

/**
 * 下载入口：DownloadImpl.getInstance().setContext(context).setUrl(url)...offer().build().enqueue()
 */
public final class DownloadImpl {
    private static final DownloadImpl INSTANCE = new DownloadImpl();

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Starts describing a new download; the application context of context is kept.
     */
    public Extra setContext(Context context) {
        return new Extra(context.getApplicationContext());
    }
}
