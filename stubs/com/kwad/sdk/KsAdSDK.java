// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): not served by any registry.
package com.kwad.sdk;

import com.kwad.sdk.export.i.KsContentPage;
import com.kwad.sdk.protocol.model.AdScene;

public class KsAdSDK {
    public static KsAdSDK getAdManager() { return new KsAdSDK(); }

    /** Loads a content page; there is none here. */
    public KsContentPage a(AdScene scene) { return null; }
}
