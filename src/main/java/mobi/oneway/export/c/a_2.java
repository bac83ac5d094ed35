package mobi.oneway.export.c;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewaySdkError;

public class a_2 extends b_2 implements AdMonitor {
    public AdMonitor g;

    public a_2(AdMonitor listener, AdType adType, String placementId, int platformId) {
        super(adType, placementId, platformId);
        this.g = listener;
    }

    /**
     * Every error calls c() and logs adFail. The wrapped listener hears of it only when d() is
     * true.
     */
    @Override public void a(OnewaySdkError error, String msg) {
        c();
        e.d(EventType.adFail, error, msg);
        if (d()) g.a(error, msg);
    }
}
