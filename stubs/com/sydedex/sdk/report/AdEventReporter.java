// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.report;

import android.content.Context;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

/** Event reports of the SDK; its server is not here: nothing is sent. */
public class AdEventReporter {
    public static final AdEventReporter instance = new AdEventReporter();

    public static AdEventReporter getInstance(Context c) { return instance; }

    public void report(AdMetaInfo info, String event, String adType) {}
}
