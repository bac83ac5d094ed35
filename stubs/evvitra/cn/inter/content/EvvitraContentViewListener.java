// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.content;
import androidx.fragment.app.Fragment;

public interface EvvitraContentViewListener {
    void onContentViewLoad(Fragment fragment);
    void onContentRequestFailed(String adId, int code, String msg);
}
