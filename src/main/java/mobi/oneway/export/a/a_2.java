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
public class a_2 {
    public String a;
    public AdType c;
    public Object b;
    public List<AdContext> d;
    public boolean e;

    public a_2(AdType adType, String placementId) {
        this.a = placementId;
        this.c = adType;
        // Stays null when f.f returns nothing, and every method treats that as a failure.
        d = PlacementRegistry.getContextsFor(placementId);
    
        if (null != d) {
            for (AdContext context : d) {
                // e turns true at the first loader whose i(adType) is true.
                if (context.isAvailable(adType)) {
                    e = true;
                    break;
                }
            }
        }
    }

    public void a() {
        PlacementRegistry.putFlag(a, false);
        if (null == d) {
            // Errors reach a listener only after b() has stored one.
            c(OnewaySdkError.LOAD_ERROR, c.name() + " loadAd failed");
        } else {
            if (e) {
                for (AdContext context : d) {
                    context.reset(c, a);
                }
            } else {
                c(OnewaySdkError.LOAD_ERROR, c.name() + " is empty");
            }
        }

    }

    /**
     * The listener is stored first so c() can report failures from this same call.
     */
    public void b(Activity activity, Object listener) {
        this.b = listener;
        PlacementRegistry.putSessionFlag(a, false);
        if (null == d) {
            c(OnewaySdkError.INITIALIZE_FAILED, c.name() + " init failed");
        } else {
            if (e) {
                for (AdContext loader : d) {
                    // The listener must fit the ad type's interface or the cast throws. Other
                    // types do nothing.
                    switch (c) {
                        case rewarded:
                            loader.showRewarded(activity, a, (OWRewardedAdListener) listener);
                            break;
                        case interactive:
                            loader.showInteractive(activity, a, (OWInteractiveAdListener) listener);
                            break;
                        case interstitial:
                            loader.showInterstitial(activity, a, (OWInterstitialAdListener) listener);
                            break;
                        case interstitialimage:
                            loader.showInterstitialImage(activity, a, (OWInterstitialImageAdListener) listener);
                            break;
                    }
                }
            } else {
                c(OnewaySdkError.CAMPAIGN_NO_FILL, c.name() + " is empty");
            }
        }
        
    }

    public final void c(OnewaySdkError error, String msg) {
        if (null != b) {
            // Rewarded and both interstitial types report through AdMonitor, interactive through
            // its own listener, and any other type is dropped.
            switch (c) {
                case rewarded:
                case interstitial:
                case interstitialimage:
                    ((AdMonitor) b).a(error, msg);
                    break;
                case interactive:
                    ((OWInteractiveAdListener) b).a(error, msg);
                    break;
                default:
                    break;
            }
        }
    }

    public void d() {
        // The listener is cleared first, so later errors are dropped.
        b = null;
        if (null != d) {
            for (AdContext loader : d) {
                loader.release(c, a);
            }
        }
    }
}
