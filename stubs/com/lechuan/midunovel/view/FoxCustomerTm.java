// Stand-in for the Fox/Tuia ad SDK (com.lechuan.midunovel): not served by any registry; loads report no ad.
package com.lechuan.midunovel.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FoxCustomerTm {
    private FoxNsTmListener l;

    public FoxCustomerTm(Context context) {}

    public void setConfigInfo(String appId, String appKey) {}

    public void setAdListener(FoxNsTmListener l) { this.l = l; }

    public void loadAd(int slotId, String userId) {
        FoxNsTmListener x = l;
        if (x != null) new Handler(Looper.getMainLooper()).post(x::onFailedToReceiveAd);
    }

    public void adExposed() {}

    public void adClicked() {}

    public void openFoxActivity(String url) {}

    public void destroy() { l = null; }
}
