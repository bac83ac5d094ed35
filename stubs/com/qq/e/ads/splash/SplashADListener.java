// Stand-in for the GDT/YLH ad SDK (com.qq.e): not served by any registry; see SplashAD.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();
    void onNoAD(AdError error);
    void onADPresent();
    void onADClicked();
    void onADTick(long millisLeft);
    void onADExposure();
    void onADLoaded(long expireAt);
}
