// Stand-in for the Tencent ShanHu ad SDK (com.tencent.ep.shanhuad): not served by any registry; loads report no ad.
package com.tencent.ep.shanhuad.adpublic;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;

public interface H5BrowserListener {
    void openH5(String url);

    void openAppDetailPage(AdMetaInfo info, AdDisplayModel model);
}
