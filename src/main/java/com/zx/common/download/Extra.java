package com.zx.common.download;

import android.content.Context;

import java.io.File;

/**
 * 下载配置：地址、目标文件及其FileProvider授权
 */
public class Extra {
    final Context context;
    String url;
    File file;
    String authority;
    boolean downloading;
    boolean range;

    Extra(Context context) {
        this.context = context;
    }

    public Extra setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Whether onProgress is called while the body is written.
     */
    public Extra setDownloading(boolean downloading) {
        this.downloading = downloading;
        return this;
    }

    /**
     * Whether a partly written file is resumed with a Range request instead of written anew.
     */
    public Extra setRange(boolean range) {
        this.range = range;
        return this;
    }

    /**
     * The target file, and the FileProvider authority that gives its uri to onResult.
     */
    public Extra setFile(File file, String authority) {
        this.file = file;
        this.authority = authority;
        return this;
    }

    /**
     * Ends the description; the builder makes the request for it.
     */
    public ResourceRequest.Builder offer() {
        return new ResourceRequest.Builder(this);
    }

    @Override
    public String toString() {
        return "Extra{url=" + url + ", file=" + file + "}";
    }
}
