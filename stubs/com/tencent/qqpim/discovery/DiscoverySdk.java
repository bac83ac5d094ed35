// Stand-in for the Tencent QQPim discovery ad SDK (com.tencent.qqpim.discovery): not served by any registry.
package com.tencent.qqpim.discovery;

import com.tencent.qqpim.discovery.internal.protocol.GDTSDKReportItem;

/** Reports go to the SDK server, which is not here: nothing is sent. */
public class DiscoverySdk {
    public static final DiscoverySdk instance = new DiscoverySdk();

    public static DiscoverySdk getInstance() { return instance; }

    public void reportGDTSDK(GDTSDKReportItem item) {}
}
