// Stand-in for the Tencent ShanHu ad SDK (com.tencent.ep.shanhuad): not served by any registry; loads report no ad.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import java.util.List;

public class ADDownLoad {
    public void load(Context c, AdInfoListener l, List<AdID> ids) {
        new Handler(Looper.getMainLooper()).post(() -> l.onAdError(new ADError(100, "no ad")));
    }

    public void registerViewForInteraction(AdMetaInfo info, ViewGroup container, View adView) {}
}
