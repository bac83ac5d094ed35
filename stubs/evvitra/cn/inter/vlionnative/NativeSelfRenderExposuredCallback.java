// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.vlionnative;
import android.view.View;
import android.view.ViewGroup;

public interface NativeSelfRenderExposuredCallback {
    void onNativeExposured(ViewGroup container, View view);
}
