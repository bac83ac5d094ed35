// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news.interfaces;
import android.app.Activity;
import android.view.ViewGroup;

public interface EvvitraAdBannerCallBack {
    void onloadAd(Activity activity, ViewGroup container, String flag, EvvitraBannerAdCallBack callBack);
}
