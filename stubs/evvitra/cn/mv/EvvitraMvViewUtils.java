// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.mv;
import android.app.Activity;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.inter.javabean.MulAdData;

public class EvvitraMvViewUtils extends EvvitraBaseViewManager {
    public EvvitraMvViewUtils(Activity a, boolean mammut, MulAdData.DataBean d, MulAdData.DataBean before) {}
}
