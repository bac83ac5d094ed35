// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.ks;
import android.app.Activity;
import android.view.View;

public class EvvitraKsAdData {
    public Activity activity;
    public Object ad;
    public View view;
    public int style, marginType, width, height;
    public EvvitraKsAdData(Activity activity, Object ad, View view) { this.activity = activity; this.ad = ad; this.view = view; }
    public void setStyle(int style) { this.style = style; }
    public void setMarginType(int marginType) { this.marginType = marginType; }
    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
}
