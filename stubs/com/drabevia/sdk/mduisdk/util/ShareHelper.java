// Stand-in for the MD task SDK internals (com.drabevia.sdk.mduisdk): not in the first commit, not served by any registry.
package com.drabevia.sdk.mduisdk.util;

import android.content.Context;

/** WeChat sharing of the SDK: nothing is shared here. */
public class ShareHelper {
    public static boolean shareToWechat(Context c, String appId, String image, String scene, String title, String url, String desc) { return false; }
}
