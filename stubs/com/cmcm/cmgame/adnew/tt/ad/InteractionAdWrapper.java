// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.adnew.tt.ad;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cmcm.cmgame.adnew.data.AdConfig;
import com.cmcm.cmgame.adnew.source.AdSource;

public class InteractionAdWrapper {
    public final TTNativeExpressAd ad;

    public InteractionAdWrapper(TTNativeExpressAd ad, AdConfig adConfig, AdSource adSource) { this.ad = ad; }
}
