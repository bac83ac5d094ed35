// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): not served by any registry; loads report no ad.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String s) { return this; }
        public Builder setSupportDeepLink(boolean b) { return this; }
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public Builder setRewardName(String s) { return this; }
        public Builder setRewardAmount(int n) { return this; }
        public Builder setUserID(String s) { return this; }
        public Builder setMediaExtra(String s) { return this; }
        public Builder setOrientation(int o) { return this; }
        public Builder setAdCount(int n) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { return this; }
        public AdSlot build() { return new AdSlot(); }
    }
}
