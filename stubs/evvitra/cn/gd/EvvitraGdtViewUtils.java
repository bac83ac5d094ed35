// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.gd;
import android.app.Activity;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.inter.javabean.MulAdData;

public class EvvitraGdtViewUtils extends EvvitraBaseViewManager {
    public EvvitraGdtViewUtils(Activity a, boolean mammut, MulAdData.DataBean d, MulAdData.DataBean before) {}
}
