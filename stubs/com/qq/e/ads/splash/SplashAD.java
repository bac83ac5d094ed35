// Stand-in for the GDT/YLH ad SDK (com.qq.e): not served by any registry. A splash ad shows in the container for
// three seconds (one tick a second), then is dismissed; the skip view dismisses it at once.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

public class SplashAD {
    private final SplashADListener l;
    private final View skip;
    private boolean dismissed;

    public SplashAD(Context context, View skip, String posId, SplashADListener l, int fetchDelay) {
        this.l = l;
        this.skip = skip;
    }

    public void fetchAndShowIn(ViewGroup container) {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(() -> {
            View ad = new View(container.getContext());
            ad.setBackgroundColor(Color.rgb(63, 81, 181));
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            l.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60_000);
            l.onADPresent();
            l.onADExposure();
            if (skip != null) skip.setOnClickListener(v -> dismiss());
            for (long left = 3000; left > 0; left -= 1000) {
                long millisLeft = left;
                h.postDelayed(() -> { if (!dismissed) l.onADTick(millisLeft); }, 3000 - left);
            }
            h.postDelayed(this::dismiss, 3000);
        });
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        l.onADDismissed();
    }
}
