// Stand-in for part of the Baidu mobads SDK, which no registry serves.
package com.baidu.mobads;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private InterstitialAdListener listener;
    public InterstitialAd(Context context, String adPlaceId) {}
    public static void setAppSid(Context context, String appSid) {}
    public void setListener(InterstitialAdListener l) { listener = l; }
    public void loadAd() { if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad")); }
    /**
     * Empty here, unlike Baidu's SDK, which shows a loaded ad in the activity.
     */
    public void showAd(Activity activity) {}
    public void destroy() {}
}
