// Stand-in for the OneWay ad SDK public API (mobi.oneway.export): not served by any registry; see OWRewardedAd.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface OWRewardedAdListener extends AdMonitor {
    void a(OnewaySdkError error, String message);
}
