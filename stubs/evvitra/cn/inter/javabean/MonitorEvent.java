// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.javabean;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;

public class MonitorEvent {
    public void onTouch(MotionEvent e) {}
    public Map<String, View> onClick(ViewGroup v) { return new HashMap<>(); }
}
