package mobi.oneway.export.c;

import java.util.List;

import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.placement.AdContext;
import mobi.oneway.export.placement.PlacementRegistry;

public class AdCallbackWrapper {
    public String placementId;
    public AdType adType;
    public List<AdContext> contexts;
    public AdContext platformContext;
    public int platformId;
    public mobi.oneway.export.f.g eventTracker;

    public AdCallbackWrapper(AdType adType, String placementId, int platformId) {
        this.adType = adType;
        this.platformId = platformId;
        this.placementId = placementId;

        String adPid = PlacementRegistry.findAdPid(placementId, platformId);
        contexts = PlacementRegistry.getContextsFor(placementId);
        if (null != contexts) {
            for (AdContext context : contexts) {
                int mode = context.getMode();
                // platformContext is the first loader whose getMode() equals platformId. It stays
                // null if none match and is passed to the event tracker as is.
                if (mode == platformId) {
                    platformContext = context;
                    break;
                }
            }
        }
        eventTracker = new mobi.oneway.export.f.g(adType, platformContext, placementId, adPid);
    }

    public void markFailed() {
        if (null != platformContext) {
            platformContext.putFlag(placementId, true);
        }
    }

    /**
     * True when the failure should reach the caller: one loader, one usable loader,
     * platformContext.getFlag(placementId) true, or getSessionFlag(placementId) true for every
     * other loader.
     */
    public boolean shouldReportFailure() {
        if (contexts == null) return false;
        if (contexts.size() == 1) return true;
        int availableAdNum = 0;
        //判断可用广告数，不可用则标记状态
        for (AdContext context : contexts) {
            if (context.isAvailable(adType)) {
                availableAdNum++;
            } else {
                // Each loader failing isAvailable(adType) is marked with putFlag(placementId, true)
                // before counting goes on.
                context.putFlag(placementId, true);
            }
        }
        if (availableAdNum == 1) return true;

        if (null == platformContext || !platformContext.getFlag(placementId)) {
            for (AdContext context : contexts) {
                if (context.getMode() != platformId) {
                    boolean flag = context.getSessionFlag(placementId);
                    if (!flag) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            return true;
        }
    }
}
