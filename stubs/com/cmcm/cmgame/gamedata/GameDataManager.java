// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.gamedata;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

public class GameDataManager {
    public static GameInfo gameInfo;

    public static GameInfo getGameInfo() { return gameInfo; }
}
