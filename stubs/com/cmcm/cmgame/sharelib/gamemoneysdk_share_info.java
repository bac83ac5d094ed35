// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.sharelib;

/** Share report; the SDK server is not here: nothing is sent. */
public class gamemoneysdk_share_info {
    public void reportShareAction(CmShareBean bean, String action) {}
}
