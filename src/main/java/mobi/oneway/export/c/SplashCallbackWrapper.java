package mobi.oneway.export.c;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewaySdkError;

public class SplashCallbackWrapper extends AdCallbackWrapper implements OWSplashAdListener {
    public OWSplashAdListener delegate;
    public SplashCallbackWrapper(OWSplashAdListener listener, AdType adType, String placementId, int platformId) {
        super(adType, placementId, platformId);
        this.delegate = listener;
    }

    /**
     * Splash errors skip markFailed() and shouldReportFailure(). Each one is logged and always
     * passed on to the delegate.
     */
    @Override public void b(OnewaySdkError error, String msg) {
        eventTracker.d(EventType.adFail, error, msg);
        delegate.b(error, msg);
    }
}
