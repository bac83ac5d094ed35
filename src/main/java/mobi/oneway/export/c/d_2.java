package mobi.oneway.export.c;

import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewaySdkError;

public class d_2 extends b_2 implements OWInteractiveAdListener {
    public OWInteractiveAdListener g;

    public d_2(OWInteractiveAdListener listener, AdType adType, String placementId, int platformId) {
        super(adType, placementId, platformId);
        this.g = listener;
    }

    /**
     * Works like the AdMonitor wrapper, but logs through e.c with the error and message joined by
     * "--".
     */
    @Override public void a(OnewaySdkError error, String msg) {
        c();
        e.c(EventType.adFail, error + "--" + msg);
        if (d()) g.a(error, msg);
    }
}
