/*
 * Checks whether a RecyclerView has scrolled to the end of its vertical content.
 */
package evvitra.cn.news;

import androidx.recyclerview.widget.RecyclerView;

public class EvvitraUtils {


    /**
     * recycleView是否滑动到底部
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Example: range 2000, extent 800, offset 1200 reaches 2000, which counts as the bottom.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }
}
