// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): not served by any registry; loads report no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public String getSdkVersion() { return "stand-in"; }

    public TTAdNative createAdNative(Context context) { return new TTAdNative(); }

    public void requestPermissionIfNecessary(Context context) {}
}
