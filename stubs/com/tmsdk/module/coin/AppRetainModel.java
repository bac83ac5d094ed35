// Stand-in for the Tencent TMSDK coin module (com.tmsdk.module.coin): not served by any registry; its server is not reachable.
package com.tmsdk.module.coin;

public class AppRetainModel {
    public long time;
    public String packageName, uniqueKey, filePath, title, cta, icon;
    public int id, state;

    public AppRetainModel(long time, String packageName, int id, String uniqueKey, String filePath, int state, String title, String cta, String icon) {
        this.time = time;
        this.packageName = packageName;
        this.id = id;
        this.uniqueKey = uniqueKey;
        this.filePath = filePath;
        this.state = state;
        this.title = title;
        this.cta = cta;
        this.icon = icon;
    }
}
