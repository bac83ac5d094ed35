// Stand-in for the MD task SDK internals (com.drabevia.sdk.mduisdk): not in the first commit, not served by any registry.
package com.drabevia.sdk.mduisdk.model;

import android.content.Context;

public class CpaWebModel {
    public CpaWebModel(Context c) {}
}
