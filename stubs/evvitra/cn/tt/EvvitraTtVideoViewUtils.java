// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.tt;
import android.app.Activity;
import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.inter.javabean.MulAdData;

public class EvvitraTtVideoViewUtils extends EvvitraVideoBaseManager {
    public EvvitraTtVideoViewUtils(Activity a, MulAdData.DataBean d) {}
}
