// Stand-in for part of the hytt HyAdXOpen ad SDK, which no registry serves.
package com.hytt.hyadxopensdk.hyadxopenad;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;

public class HyAdXOpenMotivateVideoAd {
    private final HyAdXOpenListener listener;
    public HyAdXOpenMotivateVideoAd(Context context, String slotId, HyAdXOpenListener l) { listener = l; }
    public void load() { new Handler(Looper.getMainLooper()).post(() -> listener.onLoadFailed(-1, "no ad")); }
    public void show() {}
}
