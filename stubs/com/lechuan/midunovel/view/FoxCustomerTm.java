// Stand-in for the Fox/Tuia ad SDK (com.lechuan.midunovel): not served by any registry. A load always receives the
// slot's activity (an activityUrl naming slot and user); opening it starts FoxActivity on that URL.
package com.lechuan.midunovel.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class FoxCustomerTm {
    private final Context context;
    private FoxNsTmListener l;

    public FoxCustomerTm(Context context) { this.context = context; }

    public void setConfigInfo(String appId, String appKey) {}

    public void setAdListener(FoxNsTmListener l) { this.l = l; }

    public void loadAd(int slotId, String userId) {
        FoxNsTmListener x = l;
        String msg = "{\"activityUrl\":\"about:blank#slot=" + slotId + "&user=" + userId + "\"}";
        if (x != null) new Handler(Looper.getMainLooper()).post(() -> x.onReceiveAd(msg));
    }

    public void adExposed() {}

    public void adClicked() {}

    public void openFoxActivity(String url) {
        context.startActivity(new Intent(context, FoxActivity.class).putExtra(FoxActivity.URL, url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void destroy() { l = null; }
}
