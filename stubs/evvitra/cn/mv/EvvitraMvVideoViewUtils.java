// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.mv;
import android.app.Activity;
import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.inter.javabean.MulAdData;

public class EvvitraMvVideoViewUtils extends EvvitraVideoBaseManager {
    public EvvitraMvVideoViewUtils(Activity a, boolean mammut, MulAdData.DataBean d, MulAdData.DataBean before) {}
}
