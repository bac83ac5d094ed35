// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news.interfaces;
import android.view.ViewGroup;

public interface EvvitraTitleBarCallBack {
    void setEvvitraTitleBar(ViewGroup view);
}
