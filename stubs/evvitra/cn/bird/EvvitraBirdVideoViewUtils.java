// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.bird;
import android.app.Activity;
import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.inter.javabean.MulAdData;

public class EvvitraBirdVideoViewUtils extends EvvitraVideoBaseManager {
    public EvvitraBirdVideoViewUtils(Activity a, boolean mammut, MulAdData.DataBean d, MulAdData.DataBean before) {}
}
