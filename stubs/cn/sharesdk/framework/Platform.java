// Stand-in for ShareSDK's Platform: no share/auth service here, calls report back as cancelled or not authorised.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import java.util.HashMap;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1, ACTION_SHARE = 9;
    public static final int SHARE_TEXT = 1, SHARE_IMAGE = 2, SHARE_WEBPAGE = 4, SHARE_VIDEO = 6;

    private final Db db = new Db();
    private PlatformActionListener listener;

    public Db getDb() { return db; }

    public PlatformActionListener getPlatformActionListener() { return listener; }

    public void setPlatformActionListener(PlatformActionListener l) { listener = l; }

    /** Nothing is sent: the listener hears the share was cancelled. */
    public void share(ShareParams params) {
        if (listener != null) listener.onCancel(this, ACTION_SHARE);
    }

    /** No sign-in service: the listener hears authorisation failed and the db stays empty. */
    public void authorize() {
        if (listener != null) listener.onError(this, ACTION_AUTHORIZING, new IllegalStateException("not authorised"));
    }

    public static class ShareParams {
        public String text, title, url, imageUrl, imagePath, imageFileProviderPath;
        public Bitmap imageData;
        public int shareType;
    }

    /** Token store of a platform; empty until a sign-in fills it. */
    public static class Db {
        private final HashMap<String, String> map = new HashMap<>();

        public String get(String key) { return map.get(key); }

        public void put(String key, String value) { map.put(key, value); }

        public String getToken() { String t = map.get("token"); return t == null ? "" : t; }
    }
}
