@file:JvmName("AppKt")

package com.fenvevan.news

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import android.util.Log
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.getString

/**
 * Built on first access, so TTAdSdk.init runs when something first reads csjAdManager, not during
 * startup tasks.
 */
val csjAdManager: TTAdManager by lazy {
    TTAdSdk.init(ActivityStackManager.getApplicationContext(), TTAdConfig.Builder()
        .appName(getString(R.string.app_name))
        .appId(getString(R.string.app_csj_id))
        .titleBarTheme(0)
        //允许直接下载的网络类型
        .directDownloadNetworkType(4,
            5,
            3)
        .build())
}

// The app's debug log, under one tag.
fun log(msg: Any?) = Log.d("news", msg.toString())
