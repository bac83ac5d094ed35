// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news.interfaces;
import android.view.ViewGroup;

public interface EvvitraAdNativeDetailCallBack {
    void onloadAd(ViewGroup viewGroup, String id, EvvitraNativeAdCallBack callBack);
}
