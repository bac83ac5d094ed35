// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.gamedata.bean;

import java.util.Map;

public class CmGameAdConfig {
    public Map<String, Object> adConfig;

    public Map<String, Object> getAdConfig() { return adConfig; }
}
