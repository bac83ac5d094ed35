// Stand-in for the MD task SDK internals (com.drabevia.sdk.mduisdk): not in the first commit, not served by any registry.
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Context;
import com.drabevia.sdk.mduisdk.common.AdData;

/** The SDK ad list comes from its server, which is not here: loads fail, the SDK is not initialized. */
public class AdManager {
    public static final String sdkVersion = "stand-in";
    public static final AdManager instance = new AdManager();
    public boolean initialized;
    public AppDownloadListener appDownloadListener;
    public RewardListener rewardListener;

    public static AdManager getInstance(Context c) { return instance; }

    public void getAdList(Context c, GetAdListListener l, int type) { l.onLoadAdFailure("no ad"); }

    public void openAd(Activity a, AdData ad) {}

    public void setAppDownloadListener(AppDownloadListener l) { appDownloadListener = l; }

    public void setRewardListener(RewardListener l) { rewardListener = l; }
}
