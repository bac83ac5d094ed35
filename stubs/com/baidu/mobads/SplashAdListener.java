// Stand-in for part of the Baidu mobads SDK, which no registry serves.
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdPresent();
    void onAdDismissed();
    void onAdFailed(String reason);
    void onAdClick();
}
