// Stand-in for part of the Sigmob ad SDK, which no registry serves.
package com.sigmob.windad;
import android.app.Activity;
import android.content.Context;

public class WindAds {
    private static final WindAds ADS = new WindAds();
    public static WindAds sharedAds() { return ADS; }
    public static void requestPermission(Activity activity) {}
    public void setDebugEnable(boolean b) {}
    public boolean startWithOptions(Context context, WindAdOptions options) { return false; }
}
