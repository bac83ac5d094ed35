// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.core;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;

public class AdController {
    public static final AdController instance = new AdController();
    public boolean closed;

    public static AdController getInstance() { return instance; }

    public void setClosed(boolean v) { closed = v; }

    /** Opening and downloading go through the SDK, which is not here: nothing happens. */
    public void openApp(AdMetaInfo info, String pkg, AdDisplayModel model) {}

    public void startDownload(AdMetaInfo info, String pkg, AdDisplayModel model) {}
}
