// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame;

public interface IGameAdCallback {
    void b(String gameId, int adType, int status, String adId);
}
