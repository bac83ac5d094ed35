// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
