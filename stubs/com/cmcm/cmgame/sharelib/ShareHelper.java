// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.sharelib;

import android.content.Context;

/** WeChat sharing of the SDK: nothing is shared here. */
public class ShareHelper {
    public void shareTextByMMS(Context c, String text, int action) {}
    public void shareTextByMMS_GROUP(Context c, String text, int action) {}
    public void downloadPicAndShareMMS(Context c, String url, String title, String des, String pic, int action) {}
    public void downloadPicAndMMS_GROUP(Context c, String url, String title, String des, String pic, int action) {}
    public void shareImageByMMS(Context c, String pic, int action) {}
    public void shareImageByMMS_GROUP(Context c, String pic, int action) {}
    public void shareVideoByMMS(Context c, String path, int action) {}
    public void shareVideoByMMS_GROUP(Context c, String path, int action) {}
}
