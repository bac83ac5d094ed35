// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): not served by any registry; see TTAdNative.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String rewardName;
    int rewardAmount;

    public static class Builder {
        private final AdSlot slot = new AdSlot();
        /**
         * Only reward name and amount are kept; this and the other setters drop their value,
         * unlike Pangle's AdSlot.
         */
        public Builder setCodeId(String s) { return this; }
        public Builder setSupportDeepLink(boolean b) { return this; }
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public Builder setRewardName(String s) { slot.rewardName = s; return this; }
        public Builder setRewardAmount(int n) { slot.rewardAmount = n; return this; }
        public Builder setUserID(String s) { return this; }
        public Builder setMediaExtra(String s) { return this; }
        public Builder setOrientation(int o) { return this; }
        public Builder setAdCount(int n) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { return this; }
        public AdSlot build() { return slot; }
    }
}
