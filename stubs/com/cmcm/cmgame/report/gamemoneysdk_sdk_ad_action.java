// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.report;

/** Ad action report; the SDK server is not here: nothing is sent. */
public class gamemoneysdk_sdk_ad_action {
    public void report(String scene, String adId, String s, byte action, String pageType, String scene2, String adType, String platform) {}
}
