// Stand-in for ShareSDK's Platform: no share service here (a platform keeps the last request it got, and shares report
// cancelled); a WeChat sign-in hands out the device's WeChat account (Wechat.openId) with a fresh token, other sign-ins
// are not authorised.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import cn.sharesdk.wechat.friends.Wechat;
import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1, ACTION_SHARE = 9;
    public static final int SHARE_TEXT = 1, SHARE_IMAGE = 2, SHARE_WEBPAGE = 4, SHARE_VIDEO = 6;

    private final Db db = new Db();
    private final String name;
    private PlatformActionListener listener;
    /** The last share request this platform was handed. */
    public ShareParams shared;

    Platform(String name) {
        this.name = name;
    }

    public Db getDb() { return db; }

    public PlatformActionListener getPlatformActionListener() { return listener; }

    public void setPlatformActionListener(PlatformActionListener l) { listener = l; }

    /** Kept, and nothing is sent: the listener hears the share was cancelled. */
    public void share(ShareParams params) {
        shared = params;
        if (listener != null) listener.onCancel(this, ACTION_SHARE);
    }

    /** WeChat: the db gets the account's openid and a new token, as the SDK's callback gives; else authorisation fails. */
    public void authorize() {
        if (!Wechat.NAME.equals(name)) {
            if (listener != null) listener.onError(this, ACTION_AUTHORIZING, new IllegalStateException("not authorised"));
            return;
        }
        db.put("openid", Wechat.openId);
        db.put("token", UUID.randomUUID().toString().replace("-", ""));
        HashMap<String, Object> data = new HashMap<>();
        data.put("openid", Wechat.openId);
        if (listener != null) listener.onComplete(this, ACTION_AUTHORIZING, data);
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
