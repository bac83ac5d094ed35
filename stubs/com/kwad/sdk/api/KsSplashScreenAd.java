// Stand-in for part of the Kuaishou (kwad) ad SDK, which no registry serves.
package com.kwad.sdk.api;
import android.content.Context;
import android.view.View;

public interface KsSplashScreenAd {
    interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String msg);
        void onAdShowEnd();
        void onAdShowStart();
        void onSkippedAd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }
    View getView(Context context, SplashScreenAdInteractionListener l);
}
