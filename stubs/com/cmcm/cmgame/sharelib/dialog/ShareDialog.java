// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.sharelib.dialog;

import android.app.Activity;
import android.view.View;
import com.cmcm.cmgame.sharelib.CmShare;
import com.cmcm.cmgame.sharelib.CmShareBean;

/** Share dialog of the SDK (its layouts are not here): shows nothing. */
public class ShareDialog {
    public void show(Activity a, CmShareBean bean, CmShare share, ShareCallback callback) {}

    public void show(Activity a, View root, int gravity, CmShareBean bean, CmShare share, ShareCallback callback) {}
}
