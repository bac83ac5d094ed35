// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news.interfaces;
import androidx.fragment.app.Fragment;

public interface LoadH5OrNativeInterface {
    void loadH5OrNative(Fragment fragment);
    void loadFail(String msg);
}
