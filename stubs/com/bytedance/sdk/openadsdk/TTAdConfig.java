// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): not served by any registry; loads report no ad.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public Builder appName(String s) { return this; }
        public Builder appId(String s) { return this; }
        public Builder titleBarTheme(int t) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
