// Stand-in for the Fox/Tuia ad SDK (com.lechuan.midunovel): not served by any registry; loads report no ad.
package com.lechuan.midunovel.view;

import android.content.Context;

public class FoxSDK {
    public static boolean initialized;

    public static void init(Context context) { initialized = true; }
}
