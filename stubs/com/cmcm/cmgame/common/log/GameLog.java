// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.common.log;

import android.util.Log;

public class GameLog {
    public static void log(String tag, String msg) { Log.d(tag, msg); }

    public static void info(String tag, String msg) { Log.i(tag, msg); }
}
