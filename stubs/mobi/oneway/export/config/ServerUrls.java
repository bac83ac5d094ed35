// Stand-in for the OneWay ad SDK internals (mobi.oneway.export): not served by any registry; loads report no ad.
package mobi.oneway.export.config;

public class ServerUrls {
    public static String[] adHosts = mobi.oneway.export.d.a_2.b;
}
