// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.ad;

import com.tmsdk.module.coin.AdConfig;

/** Asks the coral server for an ad config; it is not reachable here, so the request config stays. */
public class CoralUtil {
    public static AdConfig fetchAdConfig(AdConfig config, long timeoutMs) { return config; }

    public static AdConfig fetchAdResult(AdConfig config, long timeoutMs) { return config; }
}
