// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.core;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

public class AdReadyNotifier {
    public static final AdReadyNotifier instance = new AdReadyNotifier();
    public AdReadyListener listener;

    public interface AdReadyListener {
        void onAdReady(AdMetaInfo info, String adType);
    }

    public static AdReadyNotifier getInstance() { return instance; }

    public void setListener(AdReadyListener l) { listener = l; }

    public void notifyReady(AdMetaInfo info, String adType) { if (listener != null) listener.onAdReady(info, adType); }
}
