// Stand-in for part of the hytt HyAdXOpen ad SDK, which no registry serves.
package com.hytt.hyadxopensdk;
import android.content.Context;

public class HyAdXOpenSdk {
    private static final HyAdXOpenSdk SDK = new HyAdXOpenSdk();
    public static HyAdXOpenSdk getInstance() { return SDK; }
    public void init(Context context, String appId) {}
}
