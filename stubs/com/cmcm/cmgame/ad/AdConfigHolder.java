// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.ad;

import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;

public class AdConfigHolder {
    public static CmGameAdConfig config;

    public static CmGameAdConfig getConfig() { return config; }

    public static void setConfig(CmGameAdConfig c) { config = c; }
}
