// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.sharelib;

/** Share texts set by the SDK cloud, which is not here: the given values stay. */
public class CmShareCloud {
    public static String getShareCloudTitle(int action, String v) { return v; }

    public static String getShareCloudDes(int action, String v) { return v; }

    public static String getShareCloudImageUrl(int action, String v) { return v; }

    public static String getShareCloudToUrl(int action, String v, String extParam) { return v; }
}
