package com.fenvevan.news.bridge.webview

/**
 * Web页面加载中回调
 */
interface WebViewLoadingListener
