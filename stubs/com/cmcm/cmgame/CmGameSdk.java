// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame;

public class CmGameSdk {
    public static final CmGameSdk instance = new CmGameSdk();
    public final GdtIds gdtIds = new GdtIds();

    public static CmGameSdk lp() { return instance; }

    /** The GDT ids the host app configured. */
    public GdtIds fq() { return gdtIds; }

    public static class GdtIds {
        public String appId, rewardId, bannerId, nativeId, interstitialId;

        public String getAppId() { return appId; }

        public String Jp() { return rewardId; }

        public String Ep() { return bannerId; }

        public String Hp() { return nativeId; }

        public String Ip() { return interstitialId; }
    }
}
