// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.draw;

public interface EvvitraDrawLoadListener {
    void onNativeLoadListener();
}
