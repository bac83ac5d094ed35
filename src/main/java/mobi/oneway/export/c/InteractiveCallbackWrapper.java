/*
 * Wraps an interactive-ad listener. Every error is first marked against this wrapper's platform
 * loader and logged, and only some errors reach the wrapped listener. The inherited
 * shouldReportFailure() does the filtering, so the order in a() matters: markFailed() sets the
 * platformContext flag that this check reads.
 */
package mobi.oneway.export.c;

import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewaySdkError;

public class InteractiveCallbackWrapper extends AdCallbackWrapper implements OWInteractiveAdListener {
    public OWInteractiveAdListener delegate;

    public InteractiveCallbackWrapper(OWInteractiveAdListener listener, AdType adType, String placementId, int platformId) {
        super(adType, placementId, platformId);
        this.delegate = listener;
    }

    /**
     * Works like the AdMonitor wrapper, but logs through eventTracker.c with the error and message joined by
     * "--".
     */
    @Override public void a(OnewaySdkError error, String msg) {
        markFailed();
        eventTracker.c(EventType.adFail, error + "--" + msg);
        if (shouldReportFailure()) delegate.a(error, msg);
    }
}
