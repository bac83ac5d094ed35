// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.core;

public class AdEventDispatcher {
    public static final AdEventDispatcher instance = new AdEventDispatcher();
    public AdEventListener listener;

    public static AdEventDispatcher getInstance() { return instance; }

    public void setListener(AdEventListener l) { listener = l; }

    public void onProgress(float amount) { if (listener != null) listener.onProgress(amount); }
}
