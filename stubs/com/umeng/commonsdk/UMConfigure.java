// Stand-in for the Umeng analytics SDK (com.umeng): not served by any registry; calls only record what they were given.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String sChannel = "";

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sChannel = channel;
    }
}
