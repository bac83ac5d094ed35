// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.view;

import android.app.Activity;
import com.sydedex.sdk.ad.HippoAdManager;

/** The SDK video ad; there is never an ad here, so the video and draw-video listeners hear an error. */
public class VideoAdView {
    public final Activity activity;

    public VideoAdView(Activity a) { activity = a; }

    public static VideoAdView with(Activity a) { return new VideoAdView(a); }

    public void load(String scene, int positionId) {
        HippoAdManager.getInstance(activity).onVideoError(100, "no ad");
        HippoAdManager.getInstance(activity).onDrawVideoError(100, "no ad");
    }
}
