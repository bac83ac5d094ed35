// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.vlionnative;

public interface EvvitraNativeViewListener<T> {
    void onNativeClicked(String adId);
    void onNativeExposure(String adId);
    void onNativeRequestFailed(String adId, int code, String msg);
    void onNativeRequestSuccess(String adId, T nativeAd);
    void onNativeShowFailed(String adId, int code, String msg);
    void onNativeShowSuccess(String adId);
    default void onEvvitraNativeLoad(Object adData) {}
    default void videoAdFailed(String adId, int code, String msg) {}
    default void videoAdLoaded(String adId, String sdk, String type) {}
}
