// Stand-in for the Tencent ShanHu ad SDK (com.tencent.ep.shanhuad): not served by any registry; loads report no ad.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import java.util.List;

public interface AdInfoListener {
    void onAdClick(NativeUnifiedADData data, AdMetaInfo info);
    void onAdError(ADError error);
    void onGDTEventStatusChanged(int status);
    void onAdLoaded(List<AdMetaInfo> infos);
    void onAdShow(AdMetaInfo info);
}
