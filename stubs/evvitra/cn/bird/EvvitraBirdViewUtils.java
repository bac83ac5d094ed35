// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.bird;
import android.app.Activity;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.inter.javabean.MulAdData;

public class EvvitraBirdViewUtils extends EvvitraBaseViewManager {
    public EvvitraBirdViewUtils(Activity a, boolean mammut, MulAdData.DataBean d, MulAdData.DataBean before) {}
}
