// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.core;
import android.content.Context;

public class SdkStarter {
    private static final SdkStarter INSTANCE = new SdkStarter();
    public static SdkStarter getInstance() { return INSTANCE; }
    public void init(Context c) {}
}
