// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.mananger;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;

public class EvvitraBaseViewManager {
    public EvvitraMultiManager multiManager;
    public void getBaseSpot(EvvitraMultiManager m, int w, int h, EvvitraSpotViewListener l) { multiManager = m; getSpot(w, h, l); }
    public void getBaseSplash(ViewGroup c, EvvitraMultiManager m, TextView skip, int w, int h, Class<?> cls, boolean jump, EvvitraSplashViewListener l) { multiManager = m; getSplash(c, skip, w, h, jump, l); }
    public void getBaseBannerView(ViewGroup c, EvvitraMultiManager m, int w, int h, EvvitraBannerViewListener l) { multiManager = m; getBannerView(c, w, h, l); }
    public void getBaseNative(EvvitraMultiManager m, int w, int h, EvvitraNativeViewListener l, NativeAdStatusChangeListener s) { multiManager = m; getNative(w, h, l, s); }
    public void getBaseNativeSelfRender(EvvitraMultiManager m, int w, int h, EvvitraNativeViewListener l, NativeAdStatusChangeListener s) { multiManager = m; getNativeSelfRender(w, h, l, s); }
    public void getBaseDraw(EvvitraMultiManager m, int w, int h, int count, EvvitraDrawViewListener l) { multiManager = m; getDraw(w, h, count, l); }
    public void loadBaseContent(EvvitraMultiManager m, EvvitraContentViewListener l) { multiManager = m; loadContent(l); }
    public void getSpot(int w, int h, EvvitraSpotViewListener l) {}
    public void loadSpot(int w, int h, EvvitraSpotViewListener l) {}
    public void showSpot(EvvitraSpotViewListener l) {}
    public void getSplash(ViewGroup c, TextView skip, int w, int h, boolean jump, EvvitraSplashViewListener l) {}
    public void loadSplash(int w, int h, TextView skip, Class<?> cls, boolean jump, EvvitraSplashViewListener l) {}
    public void showSplash(ViewGroup c) {}
    public void getBannerView(ViewGroup c, int w, int h, EvvitraBannerViewListener l) {}
    public void loadBannerView(int w, int h, EvvitraSplashViewListener l) {}
    public void showBannerView(ViewGroup c, EvvitraSplashViewListener l) {}
    public void getNative(int w, int h, EvvitraNativeViewListener l, NativeAdStatusChangeListener s) {}
    public void getNativeSelfRender(int w, int h, EvvitraNativeViewListener l, NativeAdStatusChangeListener s) {}
    public void getDraw(int w, int h, int count, EvvitraDrawViewListener l) {}
    public void loadContent(EvvitraContentViewListener l) {}
    public void getRequestFailedToNextAD(String adId, int code, String msg) { next(null); }
    public void getSplashRequestFailedToNextAD(Activity a, String adId, int code, String msg) { next(a); }
    public void next(Activity a) { if (multiManager != null && !multiManager.isLastRequest()) multiManager.getAdData(); }
    public void onResume() {}
    public void onPause() {}
    public void onDestroy() {}
}
