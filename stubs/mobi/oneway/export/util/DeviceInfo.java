// Stand-in for the OneWay ad SDK internals (mobi.oneway.export): not served by any registry; loads report no ad.
package mobi.oneway.export.util;

import mobi.oneway.export.d.b_2;

public class DeviceInfo {
    public static String getBundleId() { return b_2.a == null ? "" : b_2.a.getPackageName(); }

    /** No device id is read here. */
    public static String getImei() { return ""; }
}
