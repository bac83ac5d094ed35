// Stand-in for the GDT/YLH ad SDK (com.qq.e): not served by any registry; loads report no ad.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener l;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener l) {
        super(activity);
        this.l = l;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> l.onNoAD(new AdError(-1, "no ad")));
    }

    public void destroy() {}
}
