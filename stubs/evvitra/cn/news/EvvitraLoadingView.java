// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class EvvitraLoadingView extends View {
    public EvvitraLoadingView(Context c, AttributeSet a) { super(c, a); }
}
