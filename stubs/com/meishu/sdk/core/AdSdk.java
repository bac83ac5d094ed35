// Stand-in for part of the Meishu ad SDK, which no registry serves.
package com.meishu.sdk.core;
import android.content.Context;

public class AdSdk {
    public static void setDebug(boolean debug) {}
    public static void init(Context context, String appId, boolean a, boolean b) {}
    public static void setDownloadMode(int mode) {}
}
