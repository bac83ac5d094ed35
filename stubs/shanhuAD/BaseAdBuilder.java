// Stand-in for the Tencent ShanHu ad SDK internals (shanhuAD): not served by any registry; loads report no ad.
package shanhuAD;

import android.os.Handler;
import android.os.Looper;
import com.tencent.qqpim.discovery.AdListener;
import java.util.ArrayList;
import java.util.List;

public class BaseAdBuilder {
    public List adList = new ArrayList();

    public void initAppId(String appId) {}

    /** The ad server is not here: every load fails. */
    public void loadAd(Object request, AdListener l) {
        new Handler(Looper.getMainLooper()).post(() -> l.onError(null, 100));
    }
}
