// Stand-in for the Tencent TMSDK coin module (com.tmsdk.module.coin): not served by any registry; its server is not reachable.
package com.tmsdk.module.coin;

public class AdConfigManager {
    /** The request data of a config: its position, no format types (there is no server config). */
    public static AdRequestData b(AdConfig config) {
        AdRequestData d = new AdRequestData();
        if (config != null) d.positionId = config.positionId;
        return d;
    }
}
