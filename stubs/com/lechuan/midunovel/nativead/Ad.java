// Stand-in for the Fox/Tuia ad SDK (com.lechuan.midunovel): not served by any registry. A load always receives the
// activity; it shows, its prize shows and closes, then the activity closes.
package com.lechuan.midunovel.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Ad {
    private AdCallBack cb;

    public Ad(String appKey, String slotId, String userId, String deviceId) {}

    public void init(Activity activity, View container, int type, AdCallBack cb) { this.cb = cb; }

    public void resetSlotId(String slotId) {}

    public void loadAd(Activity activity, boolean flag) {
        AdCallBack x = cb;
        if (x == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            x.onReceiveAd();
            x.onActivityShow();
            x.onPrizeShow();
            x.onPrizeClose();
            x.onActivityClose();
        });
    }

    public void destroy() { cb = null; }
}
