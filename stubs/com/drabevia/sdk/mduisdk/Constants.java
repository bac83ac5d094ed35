// Stand-in for the MD task SDK internals (com.drabevia.sdk.mduisdk): not in the first commit, not served by any registry.
package com.drabevia.sdk.mduisdk;

public class Constants {
    public static final String CID = "cid", CUID = "cuid", APP_KEY = "appkey", WX_APP_ID = "wx_app_id";
}
