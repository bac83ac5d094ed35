// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.spot;

public interface EvvitraSpotViewListener {
    void onSpotClicked(String adId);
    void onSpotClosed(String adId);
    void onSpotRequestFailed(String adId, int code, String msg);
    void onSpotRequestSuccess(String adId, int a, int b, int c);
    void onSpotShowFailed(String adId, int code, String msg);
    void onSpotShowSuccess(String adId);
    default void onCacheSuccess(String adId) {}
    default void onClick(String adId) {}
    default void onClose(String adId) {}
    default void onShow(String adId) {}
}
