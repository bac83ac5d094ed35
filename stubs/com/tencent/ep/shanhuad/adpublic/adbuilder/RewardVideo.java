// Stand-in for the Tencent ShanHu ad SDK (com.tencent.ep.shanhuad): not served by any registry; loads report no ad.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdID;

public class RewardVideo {
    public interface RVListener {
        void loaded();
        void onClose();
        void onClick();
        void onVideoPlay();
        void onVideoComplete();
        void onAdError(ADError adError);
    }

    public void load(RVListener l, Context c, AdID adId) {
        new Handler(Looper.getMainLooper()).post(() -> l.onAdError(new ADError(100, "no ad")));
    }

    public void showAD(Activity activity) {}
}
