// Stand-in for part of the Baidu mobads SDK, which no registry serves.
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdReady();
    void onAdPresent();
    void onAdClick(InterstitialAd ad);
    void onAdDismissed();
    void onAdFailed(String reason);
    void onAdExposed();
    void onAdCacheSuccess();
    void onAdCacheFailed();
}
