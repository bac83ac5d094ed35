// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.banner;

public interface EvvitraBannerViewListener {
    void onBannerClicked(String adId);
    void onBannerClose(String adId);
    void onBannerRequestFailed(String adId, int code, String msg);
    void onBannerRequestSuccess(String adId, int width, int height);
    void onBannerShowFailed(String adId, int code, String msg);
    void onBannerShowSuccess(String adId);
    default void onAdClick() {}
    default void onAdLoadSuccess() {}
    default void onAdShow() {}
    default void onClick(String adId) {}
    default void onClose(String adId) {}
    default void onFail(String msg) {}
    default void onShow(String adId) {}
}
