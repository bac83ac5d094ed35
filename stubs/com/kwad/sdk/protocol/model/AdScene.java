// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): not served by any registry.
package com.kwad.sdk.protocol.model;

public class AdScene {
    public long posId;

    public AdScene(long posId) { this.posId = posId; }
}
