// Stand-in for the MD task SDK internals (com.drabevia.sdk.mduisdk): not in the first commit, not served by any registry.
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.os.Bundle;

/** Brings the app back to the front and closes. */
public class MdEmptyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
