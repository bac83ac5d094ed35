// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.mananger;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

public class EvvitraVideoBaseManager {
    public EvvitraMultiManager multiManager;
    public void initVideoBaseManager(EvvitraMultiManager m, int w, int h, EvvitraRewardViewListener l) { multiManager = m; initEvvitraMulVideoView(w, h, l); }
    public void initEvvitraMulVideoView(int w, int h, EvvitraRewardViewListener l) {}
    public boolean isReady() { return false; }
    public void onShow() {}
    public void getRequestFailedToNextAD(String adId, int code, String msg) { getPlayFailedToNextAD(adId); }
    public void getPlayFailedToNextAD(String adId) { if (multiManager != null && !multiManager.isLastRequest()) multiManager.getAdData(); }
    public void onResume() {}
    public void onPause() {}
    public void onDestroy() {}
}
