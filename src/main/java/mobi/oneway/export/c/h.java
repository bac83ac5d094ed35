package mobi.oneway.export.c;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewaySdkError;

public class h extends b_2 implements OWSplashAdListener {
    public OWSplashAdListener g;
    public h(OWSplashAdListener listener, AdType adType, String placementId, int platformId) {
        super(adType, placementId, platformId);
        this.g = listener;
    }

    /**
     * Splash errors skip c() and d(). Each one is logged and always passed on to g.
     */
    @Override public void b(OnewaySdkError error, String msg) {
        e.d(EventType.adFail, error, msg);
        g.b(error, msg);
    }
}
