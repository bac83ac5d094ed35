// Stand-in for the OneWay ad SDK public API (mobi.oneway.export): not served by any registry. A rewarded ad always
// shows; the listener hears only errors (the placement is never missing here).
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWRewardedAd {
    private final OWRewardedAdListener l;
    private final String placementId;

    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener l) {
        this.l = l;
        this.placementId = placementId;
    }

    /** Show: the ad plays in the SDK's own screen; a placement without an id reports an error. */
    public void e() {
        if (placementId == null || placementId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> l.a(OnewaySdkError.CAMPAIGN_NO_FILL, "no placement"));
        }
    }

    /** Destroy. */
    public void d() {}
}
