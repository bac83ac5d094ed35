// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.ad;
import android.app.Activity;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.inter.javabean.MulAdData;

public class EvvitraViewUtils extends EvvitraBaseViewManager {
    public EvvitraViewUtils(Activity a, boolean mammut, MulAdData.DataBean d, MulAdData.DataBean before, int scalingModel) {}
}
