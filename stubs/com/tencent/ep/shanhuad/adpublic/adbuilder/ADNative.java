// Stand-in for the Tencent ShanHu ad SDK (com.tencent.ep.shanhuad): not served by any registry; loads report no ad.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import java.util.List;

public class ADNative {
    public void load(AdInfoListener l, List<AdID> ids) {
        new Handler(Looper.getMainLooper()).post(() -> l.onAdError(new ADError(100, "no ad")));
    }

    public void registerViewForInteraction(View adView) {}
}
