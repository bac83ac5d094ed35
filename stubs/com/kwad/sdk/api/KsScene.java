// Stand-in for part of the Kuaishou (kwad) ad SDK, which no registry serves.
package com.kwad.sdk.api;

public class KsScene {
    public static class Builder {
        public Builder(long posId) {}
        public Builder adNum(int n) { return this; }
        public KsScene build() { return new KsScene(); }
    }
}
