/*
 * Shows a splash ad for one placement by passing the activity, parent view, listener and timeout
 * unchanged to the first registered loader. No listener is kept and there is no load step. Each
 * show() clears the placement's flag first and then looks the loaders up again.
 */
package mobi.oneway.export.a;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.placement.AdContext;
import mobi.oneway.export.placement.PlacementRegistry;

public class SplashAdController {
    public String placementId;
    /**
     * Fixed to AdType.splash; its name() is used only to build the INITIALIZE_FAILED message.
     */
    public final AdType adType = AdType.splash;

    public SplashAdController(String placementId) {
        this.placementId = placementId;
    }

    public void show(Activity activity, ViewGroup parent, OWSplashAdListener listener, long timeoutMs) {
        PlacementRegistry.putFlag(placementId, false);
        // Splash uses only the first loader. An empty list does nothing, and a null list reports
        // INITIALIZE_FAILED only if a listener is given.
        List<AdContext> loaders = PlacementRegistry.getContextsFor(placementId);
        if (null == loaders) {
            if (listener != null) {
                listener.b(OnewaySdkError.INITIALIZE_FAILED, adType.name() + " init failed");
            }
        } else {
            if (loaders.size() >= 1) {
                loaders.get(0).showSplash(activity, placementId, parent, listener, timeoutMs);
            }
        }
    }
}
