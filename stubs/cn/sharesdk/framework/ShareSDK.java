// Stand-in for ShareSDK's entry point: one Platform per name; there is no service to configure.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    private ShareSDK() {}

    public static void setPlatformDevInfo(String name, HashMap<String, Object> info) {}

    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) PLATFORMS.put(name, p = new Platform(name));
        return p;
    }
}
