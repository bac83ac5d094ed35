package com.zx.common.download;

/**
 * 下载器接口
 */
public interface IDownloader<T extends DownloadTask> {

}
