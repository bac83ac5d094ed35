// Stand-in for part of the Kuaishou (kwad) ad SDK, which no registry serves.
package com.kwad.sdk.api;

public class SdkConfig {
    public static class Builder {
        public Builder appId(String s) { return this; }
        public Builder showNotification(boolean b) { return this; }
        public Builder debug(boolean b) { return this; }
        public SdkConfig build() { return new SdkConfig(); }
    }
}
