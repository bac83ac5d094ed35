// Stand-in for the OneWay ad SDK public API (mobi.oneway.export): not served by any registry; loads report no ad.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWRewardedAd {
    private final OWRewardedAdListener l;

    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener l) { this.l = l; }

    /** Show: there is never an ad, so the listener hears "no fill". */
    public void e() {
        new Handler(Looper.getMainLooper()).post(() -> l.a(OnewaySdkError.CAMPAIGN_NO_FILL, "no ad"));
    }

    /** Destroy. */
    public void d() {}
}
