// Stand-in for the MD task SDK internals (com.drabevia.sdk.mduisdk): not in the first commit, not served by any registry.
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** Sends the user to the usage-access settings. */
public class TipActivity2 {
    public static void start(Activity a, boolean floatWindow) {
        a.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }
}
