// Stand-in for the OneWay ad SDK internals (mobi.oneway.export): not served by any registry; loads report no ad.
package mobi.oneway.export.AdListener;

public interface OWInterstitialImageAdListener extends AdMonitor {}
