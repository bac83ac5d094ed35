// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.adnew.source;

public class AdSource {
    public String sourceType;

    public String getSourceType() { return sourceType; }
}
