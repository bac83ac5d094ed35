// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): not served by any registry; see TTAdNative.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public String getSdkVersion() { return "stand-in"; }

    public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }

    public void requestPermissionIfNecessary(Context context) {}
}
