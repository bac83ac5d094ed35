// Stand-in for part of the hytt HyAdXOpen ad SDK, which no registry serves.
package com.hytt.hyadxopensdk.hyadxopenad;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenSplashListener;

public class HyAdXOpenSplashAd {
    private final HyAdXOpenSplashListener listener;
    public HyAdXOpenSplashAd(Context context, String slotId, int width, int height, HyAdXOpenSplashListener l) { listener = l; }
    public void load() { new Handler(Looper.getMainLooper()).post(() -> listener.onLoadFailed(-1, "no ad")); }
    public void show(ViewGroup container) {}
}
