// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.sharelib;

import android.content.Context;

/** QQ sharing of the SDK: nothing is shared here. */
public class QQShareEmptyActivity {
    public static void startQQShareEmptyActivity(Context c, CmShareBean bean) {}
}
