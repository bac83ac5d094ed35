// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.splash;

public interface EvvitraSplashViewListener {
    default void onSplashRequestSuccess(String adId, int width, int height) {}
    default void onSplashRequestFailed(String adId, int code, String msg) {}
    default void onSplashShowSuccess(String adId) {}
    default void onSplashShowFailed(String adId, int code, String msg) {}
    default void onSplashClicked(String adId) {}
    default void onSplashClosed(String adId) {}
    default void onEvvitraADPresent() {}
    default void onFail(String msg) {}
    default void evvitraAdPlaceLoaded(String sdk, int code, String msg) {}
    default void evvitraAdPlaceShowSuccess() {}
    default void evvitraAdPlaceClicked() {}
    default void evvitraAdPlaceSkip(String sdk, String msg) {}
    default void evvitraAdPlaceFailed(int code, String msg) {}
    default void splashShow() {}
    default void splashClick() {}
    default void splashDissmiss() {}
    default void splashError(String msg) {}
}
