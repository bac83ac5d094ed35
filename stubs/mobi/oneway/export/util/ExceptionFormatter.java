// Stand-in for the OneWay ad SDK internals (mobi.oneway.export): not served by any registry; loads report no ad.
package mobi.oneway.export.util;

import android.util.Log;

public class ExceptionFormatter {
    public static String format(Exception e) { return Log.getStackTraceString(e); }
}
