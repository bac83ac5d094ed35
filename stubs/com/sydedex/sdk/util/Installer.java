// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.util;

import android.app.Activity;

/** Asks for usage access before a trial; usage access is never requested here. */
public class Installer {
    public Installer(Activity activity) {}

    public void showDialog(String appLabel, String tag) {}
}
