package mobi.oneway.export.c;

import java.util.List;

import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.placement.AdContext;
import mobi.oneway.export.placement.PlacementRegistry;

public class b_2 {
    public String c;
    public AdType a;
    public List<AdContext> f_3;
    public AdContext d;
    public int b;
    public mobi.oneway.export.f.g e;

    public b_2(AdType adType, String placementId, int platformId) {
        this.a = adType;
        this.b = platformId;
        this.c = placementId;

        String adPid = PlacementRegistry.findAdPid(placementId, platformId);
        f_3 = PlacementRegistry.getContextsFor(placementId);
        if (null != f_3) {
            for (AdContext context : f_3) {
                int isHb = context.getMode();
                // d is the first loader whose a() equals platformId. It stays null if none match
                // and is passed to g as is.
                if (isHb == platformId) {
                    d = context;
                    break;
                }
            }
        }
        e = new mobi.oneway.export.f.g(adType, d, placementId, adPid);
    }

    public void c() {
        if (null != d) {
            d.putFlag(c, true);
        }
    }

    /**
     * True when the failure should reach the caller: one loader, one usable loader, d.q(c) true,
     * or m(c) true for every other loader.
     */
    public boolean d() {
        if (f_3 == null) return false;
        if (f_3.size() == 1) return true;
        int availableAdNum = 0;
        //判断可用广告数，不可用则标记状态
        for (AdContext context : f_3) {
            if (context.isAvailable(a)) {
                availableAdNum++;
            } else {
                // Each loader failing i(a) is marked with g(c, true) before counting goes on.
                context.putFlag(c, true);
            }
        }
        if (availableAdNum == 1) return true;

        if (null == d || !d.getFlag(c)) {
            for (AdContext context : f_3) {
                if (context.getMode() != b) {
                    boolean flag = context.getSessionFlag(c);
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
