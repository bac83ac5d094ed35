package mobi.oneway.export.placement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlacementRegistry {

    public static List<AdContext> adContexts = new ArrayList<AdContext>();
    public static List<PlacementConfig> configs;
    public volatile static Map<String, Boolean> flags = new HashMap<String, Boolean>();
    public volatile static Map<String, Boolean> sessionFlags = new HashMap<String, Boolean>();

    /**
     * The first config with a matching pid decides the order. If no config matches, or no listed
     * mode has a context, the mode 1 context is used, and the result is null when that is missing
     * too.
     */
    public static List<AdContext> getContextsFor(String placementId) {
        List<AdContext> ret = null;
        if (configs != null) {
            for (PlacementConfig config : configs) {
                if (placementId.equals(config.getPid())) {
                    ret = filterContexts(config.getSort());
                    break;
                }
            }
        }
        if (ret == null) {
            ret = getMainContexts();
        }
        return ret;
    }

    /**
     * Keeps sort order and takes the first context of each listed mode. For example, sort [3,1]
     * yields the mode 3 context, then the mode 1 one. A repeated mode adds the same context twice,
     * and no match gives null, not an empty list.
     */
    public static List<AdContext> filterContexts(int[] sort) {
        List<AdContext> ret = null;
        if (sort != null && adContexts != null) {
            for (int mode : sort) {
                for (AdContext context : adContexts) {
                    if (mode == context.getMode()) {
                        if (ret == null) {
                            ret = new ArrayList<AdContext>();
                        }
                        ret.add(context);
                        break;
                    }
                }
            }
        }
        return ret;
    }

    public static List<AdContext> getMainContexts() {
        if (adContexts != null) {
            for (AdContext context : adContexts) {
                if (context.getMode() == 1) {
                    List<AdContext> ret = new ArrayList<AdContext>();
                    ret.add(context);
                    return ret;
                }
            }
        }
        return null;
    }

    /**
     * The first config that maps this pid and adapter type wins.
     */
    public static String findAdPid(String pid, int adapterType) {
        if (configs != null && configs.size() > 0) {
            for (PlacementConfig config : configs) {
                String adPid = config.findPid(pid, adapterType);
                if (adPid != null) {
                    return adPid;
                }
            }
        }
        return null;
    }

    public static void putFlag(String placementId, boolean flag) {
        flags.put(placementId, flag);
    }

    public static void putSessionFlag(String placementId, boolean value) {
        sessionFlags.put(placementId, value);
    }
}
