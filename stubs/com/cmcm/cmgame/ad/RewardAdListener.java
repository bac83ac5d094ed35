// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.ad;

public interface RewardAdListener {
    void A(String platform);
    void onAdShow();
    void onAdClick();
    void Ja();
    void onAdClose();
    void onAdError();
}
