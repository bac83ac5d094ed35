// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.reward;

/** Grants the trial reward; the SDK reward server is not here: nothing is granted. */
public class RewardManager {
    public static final RewardManager instance = new RewardManager();

    public static RewardManager getInstance() { return instance; }

    public void grantReward(int seconds) {}
}
