// Stand-in for the OneWay ad SDK public API (mobi.oneway.export): not served by any registry; see OWSplashAd.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface OWSplashAdListener {
    void b(OnewaySdkError error, String message);
}
