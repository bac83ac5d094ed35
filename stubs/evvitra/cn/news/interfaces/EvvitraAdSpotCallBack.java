// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news.interfaces;
import android.app.Activity;

public interface EvvitraAdSpotCallBack {
    void onloadAd(Activity activity, String id, EvvitraSpotAdCallBack callBack);
}
