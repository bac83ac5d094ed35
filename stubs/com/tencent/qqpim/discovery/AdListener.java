// Stand-in for the Tencent QQPim discovery ad SDK (com.tencent.qqpim.discovery): not served by any registry.
package com.tencent.qqpim.discovery;

public interface AdListener {
    void onAdClicked(AdDisplayModel model);
    void onAdClose(AdDisplayModel model);
    void onAdLoaded(Ad ad);
    void onAdShow(AdDisplayModel model);
    void onError(Ad ad, int code);
}
