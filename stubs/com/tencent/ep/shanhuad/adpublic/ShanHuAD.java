// Stand-in for the Tencent ShanHu ad SDK (com.tencent.ep.shanhuad): not served by any registry; loads report no ad.
package com.tencent.ep.shanhuad.adpublic;

import android.content.Context;
import com.tencent.qqpim.discovery.AdDisplayModel;

/** Reports go to the SDK server, which is not here: nothing is sent. */
public class ShanHuAD {
    public static H5BrowserListener browser;

    public static void init(Context c, H5BrowserListener l, Object config) { browser = l; }

    public static void reportStartDownload(AdDisplayModel m) {}

    public static void reportActive(AdDisplayModel m) {}

    public static void reportInstalled(AdDisplayModel m) {}

    public static void reportDownloadFinish(AdDisplayModel m) {}
}
