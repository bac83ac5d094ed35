// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inm;
import android.app.Activity;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.inter.javabean.MulAdData;

public class EvvitraIMBViewUtils extends EvvitraBaseViewManager {
    public EvvitraIMBViewUtils(Activity a, MulAdData.DataBean d) {}
}
