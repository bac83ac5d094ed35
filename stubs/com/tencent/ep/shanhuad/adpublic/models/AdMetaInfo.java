// Stand-in for the Tencent ShanHu ad SDK (com.tencent.ep.shanhuad): not served by any registry; loads report no ad.
package com.tencent.ep.shanhuad.adpublic.models;

public class AdMetaInfo {
    public String title, desc, icon, image, cta = "", packageName, downLoadUrl;

    public String getPackageName() { return packageName; }

    public String getDownLoadUrl() { return downLoadUrl; }
}
