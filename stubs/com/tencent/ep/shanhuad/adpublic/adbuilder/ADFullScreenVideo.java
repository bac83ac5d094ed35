// Stand-in for the Tencent ShanHu ad SDK (com.tencent.ep.shanhuad): not served by any registry; loads report no ad.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdID;

public class ADFullScreenVideo {
    public interface FSListener {
        void loaded();
        void onAdError(ADError adError);
        void onAdClicked();
        void onVideoPlayStart();
        void onSkippedVideo();
        void onVideoPlayEnd();
        void onPageDismiss();
    }

    public void load(FSListener l, AdID adId) {
        new Handler(Looper.getMainLooper()).post(() -> l.onAdError(new ADError(100, "no ad")));
    }

    public void showAD(Activity activity) {}
}
