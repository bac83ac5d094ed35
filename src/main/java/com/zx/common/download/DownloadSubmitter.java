package com.zx.common.download;

/**
 * 下载任务提交器
 */
public interface DownloadSubmitter {

}
