// Stand-in for the Fox/Tuia ad SDK (com.lechuan.midunovel): not served by any registry; see Ad.
package com.lechuan.midunovel.nativead;

public interface AdCallBack {
    void onReceiveAd();
    void onFailedToReceiveAd();
    void onActivityShow();
    void onActivityClose();
    void onPrizeShow();
    void onPrizeClose();
    void onRewardShow();
    void onRewardClose();
}
