// Stand-in for the OneWay ad SDK internals (mobi.oneway.export): not served by any registry; loads report no ad.
package mobi.oneway.export.h;

import android.util.Log;

public class l {
    public static void a(String msg) { Log.e("OnewaySdk", msg); }
}
