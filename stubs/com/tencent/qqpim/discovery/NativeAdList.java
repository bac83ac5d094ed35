// Stand-in for the Tencent QQPim discovery ad SDK (com.tencent.qqpim.discovery): not served by any registry.
package com.tencent.qqpim.discovery;

import android.util.SparseArray;
import java.util.List;

public class NativeAdList extends Ad {
    public final SparseArray<List<AdDisplayModel>> ads = new SparseArray<>();

    public SparseArray<List<AdDisplayModel>> getAds() { return ads; }
}
