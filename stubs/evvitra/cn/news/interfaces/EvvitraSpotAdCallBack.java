// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news.interfaces;

public interface EvvitraSpotAdCallBack {
    void onSpotClicked();
    void onSpotShowSuccess();
}
