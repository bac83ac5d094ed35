// Stand-in for part of the evvitra news SDK, which no registry serves.
package cn.evvitra.tc;
import android.app.Activity;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.inter.javabean.MulAdData;

public class EvvitraTcViewUtils extends EvvitraBaseViewManager {
    public EvvitraTcViewUtils(Activity a, boolean mammut, MulAdData.DataBean d, MulAdData.DataBean before) {}
}
