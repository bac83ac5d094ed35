// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.gamedata;

import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;

/** The config server is not here: there is never a config. */
public class AdConfigFetcher {
    public static CmGameAdConfig fetchConfig() { return null; }
}
