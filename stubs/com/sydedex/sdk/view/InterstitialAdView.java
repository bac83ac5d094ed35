// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.view;

import android.app.Activity;
import android.app.FragmentManager;

/** The SDK interstitial dialog; there is never an ad here, so nothing is shown. */
public class InterstitialAdView {
    public static InterstitialAdView with(Activity a) { return new InterstitialAdView(); }

    public void show(FragmentManager fm) {}
}
