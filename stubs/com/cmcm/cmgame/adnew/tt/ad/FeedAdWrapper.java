// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.adnew.tt.ad;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.cmcm.cmgame.adnew.data.AdConfig;
import com.cmcm.cmgame.adnew.source.AdSource;

public class FeedAdWrapper {
    public final TTFeedAd ad;

    public FeedAdWrapper(TTFeedAd ad, AdConfig adConfig, AdSource adSource) { this.ad = ad; }
}
