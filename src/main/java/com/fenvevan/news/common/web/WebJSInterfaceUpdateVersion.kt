package com.fenvevan.news.common.web

import com.fenvevan.news.module.update.UpdateHelper
import com.zx.common.base.BaseFragment

/**
 * 检查版本更新，有更新时清理 WebView 缓存
 */
suspend fun WebJSInterface.updateVersion(fragment: BaseFragment) {
    val shouldClearCache = UpdateHelper.checkUpdate(
        fragment,
        true
    )
    if (shouldClearCache) {
        // Skipped if the WebView is gone; true also deletes disk-cached files.
        webViewRef.get()?.withWebView { it?.clearCache(true) }
    }
}
