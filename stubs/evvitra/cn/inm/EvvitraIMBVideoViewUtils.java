// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inm;
import android.app.Activity;
import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.inter.javabean.MulAdData;

public class EvvitraIMBVideoViewUtils extends EvvitraVideoBaseManager {
    public EvvitraIMBVideoViewUtils(Activity a, MulAdData.DataBean d) {}
}
