// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.tt;
import android.app.Application;

public class EvvitraTTManager {
    private static final EvvitraTTManager INSTANCE = new EvvitraTTManager();
    public static EvvitraTTManager getInstance() { return INSTANCE; }
    public void init(Application a, String appId) {}
}
