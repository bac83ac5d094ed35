// Stand-in for part of the evvitra news SDK, which no registry serves.
package cn.evvitra.tc;
import android.app.Activity;
import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.inter.javabean.MulAdData;

public class EvvitraTcVideoViewUtils extends EvvitraVideoBaseManager {
    public EvvitraTcVideoViewUtils(Activity a, boolean mammut, MulAdData.DataBean d, MulAdData.DataBean before) {}
}
