// Stand-in for part of the Sigmob ad SDK, which no registry serves.
package com.sigmob.windad.rewardedVideo;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;

/**
 * Every load here reports a load error and isReady stays false; Sigmob's SDK can deliver ads.
 */
public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd AD = new WindRewardedVideoAd();
    private WindRewardedVideoAdListener listener;
    public static WindRewardedVideoAd sharedInstance() { return AD; }
    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener l) { listener = l; }
    public void loadAd(WindAdRequest request) {
        WindRewardedVideoAdListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onVideoAdLoadError(new WindAdError(), request.placementId));
    }
    public boolean isReady(String placementId) { return false; }
    public void show(Activity activity, WindAdRequest request) {}
}
