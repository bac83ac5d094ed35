// Stand-in for part of the Sigmob ad SDK, which no registry serves.
package com.sigmob.windad.Splash;
import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {
    void onSplashAdSuccessPresentScreen();
    void onSplashAdFailToPresent(WindAdError error);
    void onSplashAdClicked();
    void onSplashAdDismiss();
    void onSplashAdLoadSuccess();
}
