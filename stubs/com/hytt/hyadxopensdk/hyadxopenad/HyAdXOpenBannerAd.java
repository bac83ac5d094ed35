// Stand-in for part of the hytt HyAdXOpen ad SDK, which no registry serves.
package com.hytt.hyadxopensdk.hyadxopenad;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenBannerListener;

public class HyAdXOpenBannerAd {
    private final HyAdXOpenBannerListener listener;
    public HyAdXOpenBannerAd(Context context, String slotId, int width, int height, HyAdXOpenBannerListener l) { listener = l; }
    public void load() { new Handler(Looper.getMainLooper()).post(() -> listener.onLoadFailure(-1, "no ad")); }
    public void show(ViewGroup container) {}
}
