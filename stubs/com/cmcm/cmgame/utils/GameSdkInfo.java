// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.utils;

import android.content.Context;
import com.cmcm.cmgame.IGameAdCallback;

public class GameSdkInfo {
    public static Context context;
    public static String countryCode = "CN";
    public static long uid;
    public static IGameAdCallback gameAdCallback;

    public static Context getContext() { return context; }

    public static String getCountryCode() { return countryCode; }

    public static long getUid() { return uid; }

    public static IGameAdCallback getGameAdCallback() { return gameAdCallback; }
}
