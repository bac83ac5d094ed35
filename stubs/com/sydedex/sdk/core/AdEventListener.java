// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.core;

public interface AdEventListener {
    void onProgress(float amount);

    void onStatus(int code);
}
