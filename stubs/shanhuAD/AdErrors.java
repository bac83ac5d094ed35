// Stand-in for the Tencent ShanHu ad SDK internals (shanhuAD): not served by any registry; loads report no ad.
package shanhuAD;

import com.tencent.ep.shanhuad.adpublic.ADError;
import java.util.HashMap;
import java.util.Map;

public class AdErrors {
    public static final Map<Integer, ADError> errorMap = new HashMap<>();

    static {
        errorMap.put(100, new ADError(100, "no ad"));
    }
}
