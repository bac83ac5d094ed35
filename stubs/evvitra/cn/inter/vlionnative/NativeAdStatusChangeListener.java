// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.vlionnative;
import evvitra.cn.inter.javabean.NativeAdStateData;

public interface NativeAdStatusChangeListener {
    void onAdStatusChange(NativeAdStateData data);
}
