// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.video;

public interface EvvitraRewardViewListener {
    default void onRewardVideoCached(String adId) {}
    default void onRewardVideoRequestFailed(String adId, int code, String msg) {}
    default void onRewardVideoPlayStart(String adId) {}
    default void onRewardVideoPlayFailed(String adId, int code, String msg) {}
    default void onRewardVideoClicked(String adId) {}
    default void onRewardVideoVerify(String adId) {}
    default void onRewardVideoFinish(String adId) {}
    default void onRewardVideoClosed(String adId) {}
    default void onEvvitraVideoViewADLoadSuccess(String adId) {}
    default void onEvvitraVideoViewADStarted(String adId) {}
    default void onEvvitraVideoViewADClicked(String adId) {}
    default void onEvvitraVideoViewADRewardVerify(String adId, boolean verify) {}
    default void onEvvitraVideoViewADComplete(String adId) {}
    default void onEvvitraVideoViewADClosed(String adId) {}
    default void onVideoReady(Object ad) {}
    default void onVideoError(String msg, boolean next) {}
    default void onExpose(Object ad) {}
    default void onClick(Object ad) {}
    default void onReward() {}
    default void onClosed() {}
    default void videoAdLoaded() {}
    default void videoAdLoaded(String adId, String sdk, String msg) {}
    default void videoAdFailed(int code, String msg) {}
    default void videoAdFailed(String adId, int code, String msg) {}
    default void videoShowSuccess(String adId, String sdk, String msg) {}
    default void videoClick(String adId, String sdk, String msg) {}
    default void videoStop(String adId, String sdk, String msg) {}
    default void videoCompleted(int code, int money, String sevenId) {}
}
