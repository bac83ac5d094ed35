// Stand-in for the OneWay ad SDK public API (mobi.oneway.export): not served by any registry; loads report no ad.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWSplashAd {
    public OWSplashAd(String placementId) {}

    /** Show in container: there is never an ad, so the listener hears "no fill". */
    public void b(Activity activity, ViewGroup container, OWSplashAdListener l, long timeoutMillis) {
        new Handler(Looper.getMainLooper()).post(() -> l.b(OnewaySdkError.CAMPAIGN_NO_FILL, "no ad"));
    }
}
