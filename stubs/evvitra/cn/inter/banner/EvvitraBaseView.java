// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.banner;

public interface EvvitraBaseView {
    void onResume();
    void onPause();
    void onDestroy();
}
