// Stand-in for part of the Sigmob ad SDK, which no registry serves.
package com.sigmob.windad.Splash;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import com.sigmob.windad.WindAdError;

public class WindSplashAD {
    public WindSplashAD(Activity activity, ViewGroup container, WindSplashAdRequest request, WindSplashADListener l) {
        new Handler(Looper.getMainLooper()).post(() -> l.onSplashAdFailToPresent(new WindAdError()));
    }
}
