// Stand-in for the GDT/YLH ad SDK (com.qq.e): not served by any registry; loads report no ad.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener l;

    public SplashAD(Context context, View skip, String posId, SplashADListener l, int fetchDelay) { this.l = l; }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> l.onNoAD(new AdError(-1, "no ad")));
    }
}
