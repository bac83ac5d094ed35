// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter;

public abstract class EvvitraMultiManager {
    public abstract void getAdData();
    public abstract boolean isLastRequest();
}
