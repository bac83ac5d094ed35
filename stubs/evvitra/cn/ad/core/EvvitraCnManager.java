// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.ad.core;
import android.app.Application;

public class EvvitraCnManager {
    private static final EvvitraCnManager INSTANCE = new EvvitraCnManager();
    public static EvvitraCnManager getInstance() { return INSTANCE; }
    public void init(Application a) {}
}
