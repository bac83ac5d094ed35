// Stand-in for part of the Kuaishou (kwad) ad SDK, which no registry serves.
package com.kwad.sdk.api;
import android.content.Context;

public class KsAdSDK {
    public static void init(Context context, SdkConfig config) {}
    public static KsLoadManager getLoadManager() { return new KsLoadManager(); }
}
