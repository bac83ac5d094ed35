// Stand-in for the OneWay ad SDK internals (mobi.oneway.export): not served by any registry; loads report no ad.
package mobi.oneway.export.plugin;

/** The ad plugin the SDK loads at run time; there is none here. */
public class BaseAd {}
