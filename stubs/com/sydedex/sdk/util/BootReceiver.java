// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hears app installs for the SDK install reports, which are not sent here. */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) { ActivityUtil.log("package " + intent.getAction()); }
}
