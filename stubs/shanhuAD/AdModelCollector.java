// Stand-in for the Tencent ShanHu ad SDK internals (shanhuAD): not served by any registry; loads report no ad.
package shanhuAD;

import android.util.SparseArray;
import java.util.List;

public class AdModelCollector {
    /** Adds every model of the loaded lists to the builder list. */
    public static void collect(SparseArray ads, List out) {
        for (int i = 0; i < ads.size(); i++) {
            List l = (List) ads.valueAt(i);
            if (l != null) out.addAll(l);
        }
    }
}
