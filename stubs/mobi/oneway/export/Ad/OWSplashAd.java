// Stand-in for the OneWay ad SDK public API (mobi.oneway.export): not served by any registry. A splash ad shows in
// the container; the listener hears only errors (a placement without an id).
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWSplashAd {
    private final String placementId;

    public OWSplashAd(String placementId) { this.placementId = placementId; }

    /** Show in container. */
    public void b(Activity activity, ViewGroup container, OWSplashAdListener l, long timeoutMillis) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                l.b(OnewaySdkError.CAMPAIGN_NO_FILL, "no placement");
                return;
            }
            View ad = new View(activity);
            ad.setBackgroundColor(Color.rgb(0, 150, 136));
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }
}
