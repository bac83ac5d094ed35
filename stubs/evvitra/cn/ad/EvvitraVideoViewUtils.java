// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.ad;
import android.app.Activity;
import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.inter.javabean.MulAdData;

public class EvvitraVideoViewUtils extends EvvitraVideoBaseManager {
    public EvvitraVideoViewUtils(Activity a, boolean mammut, MulAdData.DataBean d, int orientation, int scalingModel) {}
}
