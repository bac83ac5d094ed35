// Stand-in for the OneWay ad SDK internals (mobi.oneway.export): not served by any registry; loads report no ad.
package mobi.oneway.export.config;

public class SdkConfig {
    public static String appId = "";

    public static String getAppId() { return appId; }
}
