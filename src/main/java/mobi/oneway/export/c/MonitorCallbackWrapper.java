package mobi.oneway.export.c;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewaySdkError;

public class MonitorCallbackWrapper extends AdCallbackWrapper implements AdMonitor {
    public AdMonitor delegate;

    public MonitorCallbackWrapper(AdMonitor listener, AdType adType, String placementId, int platformId) {
        super(adType, placementId, platformId);
        this.delegate = listener;
    }

    /**
     * Every error calls markFailed() and logs adFail. The wrapped listener hears of it only when
     * shouldReportFailure() is true.
     */
    @Override public void a(OnewaySdkError error, String msg) {
        markFailed();
        eventTracker.d(EventType.adFail, error, msg);
        if (shouldReportFailure()) delegate.a(error, msg);
    }
}
