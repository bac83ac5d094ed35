// Stand-in for the GDT/YLH ad SDK (com.qq.e): not served by any registry. A reward video loads (or fails with the
// error a test set in nextError); shown, it plays to its end, rewards, and the user closes it.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    /** The error the next load reports instead of an ad (taken by that load). */
    public static AdError nextError;

    private final RewardVideoADListener l;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener l) { this.l = l; }

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener l) { this.l = l; }

    public void loadAD() {
        AdError error = nextError;
        nextError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                l.onError(error);
                return;
            }
            l.onADLoad();
            l.onVideoCached();
        });
    }

    public boolean hasShown() { return shown; }

    public long getExpireTimestamp() { return 0; }

    public void showAD() {
        if (shown) return;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onADShow();
            l.onADExpose();
            l.onReward();
            l.onVideoComplete();
            l.onADClose();
        });
    }
}
