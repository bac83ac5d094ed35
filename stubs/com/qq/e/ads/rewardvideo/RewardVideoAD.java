// Stand-in for the GDT/YLH ad SDK (com.qq.e): not served by any registry; loads report no ad.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener l;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener l) { this.l = l; }

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener l) { this.l = l; }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> l.onError(new AdError(-1, "no ad")));
    }

    public boolean hasShown() { return false; }

    public long getExpireTimestamp() { return 0; }

    public void showAD() {}
}
