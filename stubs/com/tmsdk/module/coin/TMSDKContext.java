// Stand-in for the Tencent TMSDK coin module (com.tmsdk.module.coin): not served by any registry; its server is not reachable.
package com.tmsdk.module.coin;

import android.content.Context;

public class TMSDKContext {
    public static Context context;

    /** Init: keeps the context; the server is not reachable, so init fails. */
    public static boolean a(Context c, AbsTMSConfig config) {
        context = c.getApplicationContext();
        return false;
    }

    public static void Ib(boolean log) {}

    public static Context getApplicationContext() { return context; }

    public static Object RE() { return null; }
}
