// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): not served by any registry; loads report no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static TTAdConfig config;

    public static TTAdManager init(Context context, TTAdConfig c) {
        config = c;
        return new TTAdManager();
    }

    public static TTAdManager getAdManager() { return new TTAdManager(); }
}
