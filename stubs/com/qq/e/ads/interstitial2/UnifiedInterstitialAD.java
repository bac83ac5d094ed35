// Stand-in for the GDT/YLH ad SDK (com.qq.e): not served by any registry; loads report no ad.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener l;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener l) { this.l = l; }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> l.onNoAD(new AdError(-1, "no ad")));
    }

    public void show() {}

    public void destroy() {}
}
