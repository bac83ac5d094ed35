// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.core;

public class AdStateManager {
    public static final AdStateManager instance = new AdStateManager();
    public boolean firstStartToday;

    public static AdStateManager getInstance() { return instance; }

    public void setFirstStartToday(boolean v) { firstStartToday = v; }
}
