// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news.interfaces;
import evvitra.cn.inter.javabean.NativeFeedsData;

public interface EvvitraAdNativeListCallBack {
    void onloadAd(NativeFeedsData data, String id, EvvitraNativeAdCallBack callBack);
}
