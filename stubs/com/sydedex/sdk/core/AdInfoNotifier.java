// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.core;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

public class AdInfoNotifier {
    public static final AdInfoNotifier instance = new AdInfoNotifier();
    public AdInfoListener2 listener;

    public interface AdInfoListener2 {
        void onAdInfo(AdMetaInfo info);
    }

    public static AdInfoNotifier getInstance() { return instance; }

    public void setListener(AdInfoListener2 l) { listener = l; }

    public void notifyAdInfo(AdMetaInfo info) { if (listener != null) listener.onAdInfo(info); }
}
