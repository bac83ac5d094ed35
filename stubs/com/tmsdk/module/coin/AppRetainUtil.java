// Stand-in for the Tencent TMSDK coin module (com.tmsdk.module.coin): not served by any registry; its server is not reachable.
package com.tmsdk.module.coin;

import java.util.HashMap;
import java.util.Map;

/** Apps kept for retention tasks: downloaded (a) and installed (b). */
public class AppRetainUtil {
    public static final Map<String, AppRetainModel> downloaded = new HashMap<>(), installed = new HashMap<>();

    public static void a(String pkg, AppRetainModel m) { downloaded.put(pkg, m); }

    public static void b(String pkg, AppRetainModel m) { installed.put(pkg, m); }
}
