// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.core;

public class AdController {
    public static final AdController instance = new AdController();
    public boolean closed;

    public static AdController getInstance() { return instance; }

    public void setClosed(boolean v) { closed = v; }
}
