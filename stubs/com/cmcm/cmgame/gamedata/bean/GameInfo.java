// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.gamedata.bean;

public class GameInfo {
    public String name;
    public String gameId;
    public Object adSettings;

    public String getName() { return name; }

    public String getGameId() { return gameId; }

    public Object getAdSettings() { return adSettings; }
}
