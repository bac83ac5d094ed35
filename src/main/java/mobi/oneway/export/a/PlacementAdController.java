package mobi.oneway.export.a;

import android.app.Activity;

import java.util.List;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.placement.AdContext;
import mobi.oneway.export.placement.PlacementRegistry;

/**
 * Holds the loaders for one placement and one non-splash ad type, and sends load and show calls to
 * all of them.
 */
public class PlacementAdController {
    public String placementId;
    public AdType adType;
    public Object listener;
    public List<AdContext> contexts;
    public boolean hasAvailableContext;

    public PlacementAdController(AdType adType, String placementId) {
        this.placementId = placementId;
        this.adType = adType;
        // Stays null when getContextsFor returns nothing, and every method treats that as a failure.
        contexts = PlacementRegistry.getContextsFor(placementId);
    
        if (null != contexts) {
            for (AdContext context : contexts) {
                // hasAvailableContext turns true at the first loader whose isAvailable(adType) is true.
                if (context.isAvailable(adType)) {
                    hasAvailableContext = true;
                    break;
                }
            }
        }
    }

    public void load() {
        PlacementRegistry.putFlag(placementId, false);
        if (null == contexts) {
            // Errors reach a listener only after show() has stored one.
            notifyError(OnewaySdkError.LOAD_ERROR, adType.name() + " loadAd failed");
        } else {
            if (hasAvailableContext) {
                for (AdContext context : contexts) {
                    context.reset(adType, placementId);
                }
            } else {
                notifyError(OnewaySdkError.LOAD_ERROR, adType.name() + " is empty");
            }
        }

    }

    /**
     * The listener is stored first so notifyError() can report failures from this same call.
     */
    public void show(Activity activity, Object listener) {
        this.listener = listener;
        PlacementRegistry.putSessionFlag(placementId, false);
        if (null == contexts) {
            notifyError(OnewaySdkError.INITIALIZE_FAILED, adType.name() + " init failed");
        } else {
            if (hasAvailableContext) {
                for (AdContext loader : contexts) {
                    // The listener must fit the ad type's interface or the cast throws. Other
                    // types do nothing.
                    switch (adType) {
                        case rewarded:
                            loader.showRewarded(activity, placementId, (OWRewardedAdListener) listener);
                            break;
                        case interactive:
                            loader.showInteractive(activity, placementId, (OWInteractiveAdListener) listener);
                            break;
                        case interstitial:
                            loader.showInterstitial(activity, placementId, (OWInterstitialAdListener) listener);
                            break;
                        case interstitialimage:
                            loader.showInterstitialImage(activity, placementId, (OWInterstitialImageAdListener) listener);
                            break;
                    }
                }
            } else {
                notifyError(OnewaySdkError.CAMPAIGN_NO_FILL, adType.name() + " is empty");
            }
        }
        
    }

    public final void notifyError(OnewaySdkError error, String msg) {
        if (null != listener) {
            // Rewarded and both interstitial types report through AdMonitor, interactive through
            // its own listener, and any other type is dropped.
            switch (adType) {
                case rewarded:
                case interstitial:
                case interstitialimage:
                    ((AdMonitor) listener).a(error, msg);
                    break;
                case interactive:
                    ((OWInteractiveAdListener) listener).a(error, msg);
                    break;
                default:
                    break;
            }
        }
    }

    public void destroy() {
        // The listener is cleared first, so later errors are dropped.
        listener = null;
        if (null != contexts) {
            for (AdContext loader : contexts) {
                loader.release(adType, placementId);
            }
        }
    }
}
