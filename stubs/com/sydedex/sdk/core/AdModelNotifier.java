// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.core;

import com.tencent.qqpim.discovery.AdDisplayModel;

public class AdModelNotifier {
    public static final AdModelNotifier instance = new AdModelNotifier();
    public Listener listener;

    public interface Listener {
        void onAdDisplayModel(AdDisplayModel model);
    }

    public static AdModelNotifier getInstance() { return instance; }

    public void notifyAdDisplayModel(AdDisplayModel model) { if (listener != null) listener.onAdDisplayModel(model); }
}
