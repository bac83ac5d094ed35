// Stand-in for part of the Baidu mobads SDK, which no registry serves.
package com.baidu.mobads;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {
    public SplashAd(Context context, ViewGroup container, SplashAdListener l, String adPlaceId, boolean canClick) { new Handler(Looper.getMainLooper()).post(() -> l.onAdFailed("no ad")); }
    public static void setAppSid(Context context, String appSid) {}
    public void destroy() {}
}
