// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.javabean;
import android.view.View;
import evvitra.cn.inter.draw.EvvitraDrawLoadListener;

public class NativeDrawAd {
    public View view;
    public EvvitraDrawLoadListener drawLoadListener;
    public DrawExpressViewListener drawExpressViewListener;
    public void setView(View view) { this.view = view; }
    public void setEvvitraDrawLoadListener(EvvitraDrawLoadListener l) { drawLoadListener = l; }
    public DrawExpressViewListener getDrawExpressViewListener() { return drawExpressViewListener; }
    public interface DrawExpressViewListener {
        void onDrawRequestSuccess(String adId, View view);
        void onDrawShowSuccess(String adId);
        void onDrawShowFailed(String adId, int code, String msg);
        void onDrawClicked(String adId);
    }
}
