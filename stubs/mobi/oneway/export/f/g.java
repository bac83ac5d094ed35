// Stand-in for the OneWay ad SDK internals (mobi.oneway.export): not served by any registry; loads report no ad.
package mobi.oneway.export.f;

import android.util.Log;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.placement.AdContext;

/** Event tracking of one ad; the tracking servers are not here: events are only logged. */
public class g {
    public g(AdType adType, AdContext context, String placementId, String adPid) {}

    public void d(EventType type, OnewaySdkError error, String msg) { Log.d("OnewaySdk", type + " " + error + " " + msg); }

    public void c(EventType type, String msg) { Log.d("OnewaySdk", type + " " + msg); }
}
